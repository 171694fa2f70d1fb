/*
 * Maps each outcome of the library to a fixed integer code and a message from Android string
 * resources, and builds a Response carrying both. Each constant keeps its own int value, while the
 * messages sit in static String fields filled through the Context from AppContextHolder when the
 * enum class is first initialized. getResponse switches on a constant's int value and copies that
 * value and the matching message into a new Response. updateErrorMessage reloads every message
 * field from the holder's current Context, so only Responses built after the reload carry the new
 * text.
 */
package com.fenmevia.client;

import android.content.Context;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.imageprocessing.R;

/**
 * Declaration order does not follow the int values, so ordinal() and getStatusCode() differ for
 * many constants. For example, WRITE_PERMISSION_REQUIRE is the nineteenth constant, with ordinal
 * 18, but its value is 21, and REAL_ID_NOT_DETECTED has value 18 but sits near the end. Anything
 * that stores or sends a status should use getStatusCode(), never ordinal().
 */
public enum ResponseStatusCode {
    SUCCESS(0),
    INITIALIZATION_REQUIRED(1),
    IMAGE_NOT_CAPTURED(2),
    NO_INTERNET_CONNECTIVITY(3),
    NETWORK_TIMEOUT(4),
    LIVE_FACE_NOT_DETECTED(5),
    REQUEST_PARAMETER_NOT_AVAILABLE(6),
    INVALID_REQUEST_PARAMETER(7),
    SOME_ERROR_OCCURRED(8),
    CARD_NOT_DETECTED(9),
    DEVICE_NOT_SUPPORTED(10),
    VOICE_RECORDING_ALREADY_RUNNING(11),
    OPERATION_CANCEL(12),
    ENABLE_GPS(13),
    REQUEST_ALREADY_RUNNING(14),
    CONNECT_FINGERPRINT_DEVICE(15),
    PLAY_SERVICE_EXCEPTION(16),
    PERMISSION_NOT_GRANTED(17),
    WRITE_PERMISSION_REQUIRE(21),
    OPERATION_TIMEOUT(22),
    HTTP_ERROR_500(500),
    HTTP_ERROR_502(502),
    HTTP_ERROR_503(503),
    HTTP_ERROR_504(504),
    HTTP_ERROR_404(404),
    SOCKET_EXCEPTION(100),
    READ_TIMEOUT(101),
    UNHANDLED_EXCEPTION(102),
    EMPTY_RESPONSE(103),
    UNKNOWN_HOST_EXCEPTION(104),
    REAL_ID_NOT_DETECTED(18),
    ID_TYPE_COUNTRY_REQUIRED(19),
    MINIMUM_SELFIE_CAMERA_REQUIRED(20);
    /**
     * No two constants share a value, so each constant reaches its own case in getResponse. If two
     * constants were given the same number, both would get the one case's code and message.
     */
    private final int value;

    /**
     * Java initializes the enum constants before these static fields, in declaration order, so the
     * constructor cannot read any message. Each getString call runs during class initialization,
     * so AppContextHolder must already return a usable Context the first time any constant is
     * touched. The fields are not final so that updateErrorMessage can replace them later.
     */
    private static String SUCCESS_MSG = AppContextHolder.getContext().getString(R.string.success_msg);
    private static String INITIALIZATION_REQUIRED_MSG = AppContextHolder.getContext().getString(R.string.initialization_required_msg);
    private static String IMAGE_NOT_CAPTURED_MSG = AppContextHolder.getContext().getString(R.string.image_not_captured_msg);
    private static String NO_INTERNET_CONNECTIVITY_MSG = AppContextHolder.getContext().getString(R.string.no_internet_connectivity_msg);
    private static String NETWORK_TIMEOUT_MSG = AppContextHolder.getContext().getString(R.string.network_timeout_msg);
    private static String FACE_NOT_DETECTED = AppContextHolder.getContext().getString(R.string.face_not_detected);
    private static  String REQUEST_PARAM_NOT_AVAILABLE = AppContextHolder.getContext().getString(R.string.request_param_not_available);
    private static String INVALID_REQUEST_PARAM = AppContextHolder.getContext().getString(R.string.invalid_request_param);
    private static String SOME_ERROR_OCCURRED_MSG = AppContextHolder.getContext().getString(R.string.some_error_occurred_msg);
    private static String CARD_NOT_DETECTED_MSG = AppContextHolder.getContext().getString(R.string.card_not_detected_msg);
    private static String DEVICE_NOT_SUPPORTED_MSG = AppContextHolder.getContext().getString(R.string.device_not_supported_msg);
    private static String VOICE_RECORDING_ALREADY_RUNNING_MSG = AppContextHolder.getContext().getString(R.string.voice_record_already_running_msg);
    private static String OPERATION_CANCEL_MSG = AppContextHolder.getContext().getString(R.string.operation_cancel_msg);
    private static String ENABLE_GPS_MSG = AppContextHolder.getContext().getString(R.string.enable_gps_msg);
    private static String REQUEST_ALREADY_RUNNING_MSG = AppContextHolder.getContext().getString(R.string.request_already_running);
    private static String PLAY_SERVICE_EXCEPTION_MSG = AppContextHolder.getContext().getString(R.string.play_service_exception);
    private static String PLEASE_CONNECT_FINGERPRINT_DEVICE = AppContextHolder.getContext().getString(R.string.please_connect_fingerprint_device);
    private static String REQUIRE_EXETERNAL_STORAGE_PERMISSION = AppContextHolder.getContext().getString(R.string.require_external_storage_permission);
    private static String OPERATION_TIMEOUT_MSG = AppContextHolder.getContext().getString(R.string.operation_timeout);

    private static String HTTP_ERROR_500_MSG = AppContextHolder.getContext().getString(R.string.http_error_500_msg);
    private static String HTTP_ERROR_502_MSG = AppContextHolder.getContext().getString(R.string.http_error_502_msg);
    private static String HTTP_ERROR_503_MSG = AppContextHolder.getContext().getString(R.string.http_error_503_msg);
    private static String HTTP_ERROR_504_MSG = AppContextHolder.getContext().getString(R.string.http_error_504_msg);
    private static String HTTP_ERROR_404_MSG = AppContextHolder.getContext().getString(R.string.http_error_404_msg );
    private static String SOCKET_EXCEPTION_MSG = AppContextHolder.getContext().getString(R.string.socket_exception_msg );
    private static String READ_TIMEOUT_MSG = AppContextHolder.getContext().getString(R.string.read_timeout_msg );
    private static String UNHANDLED_EXCEPTION_MSG = AppContextHolder.getContext().getString(R.string.unhandled_exception_msg );
    private static String EMPTY_RESPONSE_MSG = AppContextHolder.getContext().getString(R.string.empty_response_msg );
    private static String UNKNOWN_HOST_EXCEPTION_MSG = AppContextHolder.getContext().getString(R.string.unknown_host_exception_msg );
    private static String PERMISSION_NOT_GRANTED_MSG = AppContextHolder.getContext().getString(R.string.permission_not_granted );

    private static String REAL_ID_NOT_DETECTED_MSG = AppContextHolder.getContext().getString(R.string.real_id_not_detected);
    private static String ID_TYPE_COUNTRY_REQUIRED_MSG = AppContextHolder.getContext().getString(R.string.id_type_country_required);
    private static String MIN_SELFIE_CAMERA_REQUIRED = AppContextHolder.getContext().getString(R.string.min_selfie_camera_requirement);

    /**
     * Stores only the number. The text comes from the static fields when getResponse runs, not
     * from the constant.
     */
    ResponseStatusCode( final int value ) {
        this.value = value;
    }

    /**
     * Returns the assigned number, not the ordinal. getResponse switches on this value, and it is
     * the value written into the Response.
     */
    public int getStatusCode(){
        return value;
    }

    /**
     * An enum constant exists once per class loader, so a Response set here is shared by every
     * caller that holds the same constant. getResponse does not read this field; it always builds
     * a new Response.
     */
    private Response response;

    /**
     * Replaces the Response held on this one constant for all code that uses it. Other constants
     * keep their own field, which starts as null until set.
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Builds a new Response on each call, so callers may change the result without affecting other
     * callers. A null argument throws NullPointerException when getStatusCode() is called on it.
     * For example, passing HTTP_ERROR_503 gives value 503, which selects case 503, so the Response
     * gets status code 503 and the text of HTTP_ERROR_503_MSG.
     */
    public static Response getResponse(ResponseStatusCode responseStatusCode){
        Response response = new Response();
        // The cases match the int values, not the constant names. Each case then reads the code
        // from the same constant, so the returned status code always equals the argument's value.
        // The messages are read from the static fields at this moment, so any earlier
        // updateErrorMessage call is already reflected.
        switch (responseStatusCode.getStatusCode()){
            case 0:
                response.setStatusCode( ResponseStatusCode.SUCCESS.getStatusCode() );
                response.setStatusMessage( SUCCESS_MSG );
                break;
            case 1:
                response.setStatusCode( ResponseStatusCode.INITIALIZATION_REQUIRED.getStatusCode() );
                response.setStatusMessage( INITIALIZATION_REQUIRED_MSG );
                break;
            case 2:

                response.setStatusCode( ResponseStatusCode.IMAGE_NOT_CAPTURED.getStatusCode() );
                response.setStatusMessage( IMAGE_NOT_CAPTURED_MSG );
                break;
            case 3:
                response.setStatusCode( ResponseStatusCode.NO_INTERNET_CONNECTIVITY.getStatusCode() );
                response.setStatusMessage( NO_INTERNET_CONNECTIVITY_MSG );
                break;
            case 4:
                response.setStatusCode( ResponseStatusCode.NETWORK_TIMEOUT.getStatusCode() );
                response.setStatusMessage( NETWORK_TIMEOUT_MSG );
                break;
            case 5:
                response.setStatusCode( ResponseStatusCode.LIVE_FACE_NOT_DETECTED.getStatusCode() );
                response.setStatusMessage( FACE_NOT_DETECTED );
                break;
            case 6:
                response.setStatusCode( ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE.getStatusCode() );
                response.setStatusMessage( REQUEST_PARAM_NOT_AVAILABLE );
                break;
            case 7:
                response.setStatusCode( ResponseStatusCode.INVALID_REQUEST_PARAMETER.getStatusCode() );
                response.setStatusMessage( INVALID_REQUEST_PARAM );
                break;
            case 8:
                response.setStatusCode( ResponseStatusCode.SOME_ERROR_OCCURRED.getStatusCode() );
                response.setStatusMessage( SOME_ERROR_OCCURRED_MSG );
                break;
            case 9:
                response.setStatusCode( ResponseStatusCode.CARD_NOT_DETECTED.getStatusCode() );
                response.setStatusMessage( CARD_NOT_DETECTED_MSG );
                break;
            case 10:
                response.setStatusCode( ResponseStatusCode.DEVICE_NOT_SUPPORTED.getStatusCode() );
                response.setStatusMessage( DEVICE_NOT_SUPPORTED_MSG );
                break;
            case 11:
                response.setStatusCode( ResponseStatusCode.VOICE_RECORDING_ALREADY_RUNNING.getStatusCode() );
                response.setStatusMessage( VOICE_RECORDING_ALREADY_RUNNING_MSG );
                break;
            case 12:
                response.setStatusCode( ResponseStatusCode.OPERATION_CANCEL.getStatusCode() );
                response.setStatusMessage( OPERATION_CANCEL_MSG );
                break;
            case 13:
                response.setStatusCode( ResponseStatusCode.ENABLE_GPS.getStatusCode() );
                response.setStatusMessage( ENABLE_GPS_MSG );
                break;
            case 14:
                response.setStatusCode( ResponseStatusCode.REQUEST_ALREADY_RUNNING.getStatusCode() );
                response.setStatusMessage( REQUEST_ALREADY_RUNNING_MSG );
                break;
           // Value 15 pairs with PLEASE_CONNECT_FINGERPRINT_DEVICE, whose field name does not
           // follow the *_MSG pattern used by most fields. When changing a message, find its field
           // through the case, not by name.
           case 15:
               response.setStatusCode( ResponseStatusCode.CONNECT_FINGERPRINT_DEVICE.getStatusCode() );
               response.setStatusMessage( PLEASE_CONNECT_FINGERPRINT_DEVICE );
                break;
            case 16:
                response.setStatusCode( ResponseStatusCode.PLAY_SERVICE_EXCEPTION.getStatusCode() );
                response.setStatusMessage( PLAY_SERVICE_EXCEPTION_MSG );
                break;
            case 17:
                response.setStatusCode( ResponseStatusCode.PERMISSION_NOT_GRANTED.getStatusCode() );
                response.setStatusMessage( PERMISSION_NOT_GRANTED_MSG );
                break;
            // Cases 18 to 20 cover the three constants declared last in the enum. The switch keeps
            // numeric order, while the constant list does not.
            case 18:
                response.setStatusCode( ResponseStatusCode.REAL_ID_NOT_DETECTED.getStatusCode() );
                response.setStatusMessage( REAL_ID_NOT_DETECTED_MSG );
                break;
            case 19:
                response.setStatusCode( ResponseStatusCode.ID_TYPE_COUNTRY_REQUIRED.getStatusCode() );
                response.setStatusMessage( ID_TYPE_COUNTRY_REQUIRED_MSG );
                    break;
            case 20:
                response.setStatusCode( ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED.getStatusCode() );
                response.setStatusMessage( MIN_SELFIE_CAMERA_REQUIRED );
                break;
            // Value 21 pairs with REQUIRE_EXETERNAL_STORAGE_PERMISSION, whose field name does not
            // match its constant, WRITE_PERMISSION_REQUIRE.
            case 21:
                response.setStatusCode( ResponseStatusCode.WRITE_PERMISSION_REQUIRE.getStatusCode() );
                response.setStatusMessage( REQUIRE_EXETERNAL_STORAGE_PERMISSION );
                break;
            case 22:
                response.setStatusCode( ResponseStatusCode.OPERATION_TIMEOUT.getStatusCode() );
                response.setStatusMessage( OPERATION_TIMEOUT_MSG );
                break;


            // Codes 100 to 104 form a separate range from the 0 to 22 block and from the
            // HTTP-style numbers below. A new code must not reuse any number already present here.
            case 100:
                response.setStatusCode( ResponseStatusCode.SOCKET_EXCEPTION.getStatusCode() );
                response.setStatusMessage( SOCKET_EXCEPTION_MSG);
                break;
            case 101:
                response.setStatusCode( ResponseStatusCode.READ_TIMEOUT.getStatusCode() );
                response.setStatusMessage( READ_TIMEOUT_MSG );
                break;
            case 102:
                // The suffix is read from AppConstants2.errorMessage on each call rather than
                // stored in a field, so the Response gets whatever that holds at this moment.
                // updateErrorMessage never touches this suffix; it reloads only the resource part.
                response.setStatusCode( ResponseStatusCode.UNHANDLED_EXCEPTION.getStatusCode() );
                // Only this status gets extra text: the resource message is followed by
                // AppConstants2.errorMessage.
                response.setStatusMessage( UNHANDLED_EXCEPTION_MSG + AppConstants2.errorMessage);
                break;
            case 103:
                response.setStatusCode( ResponseStatusCode.EMPTY_RESPONSE.getStatusCode() );
                response.setStatusMessage( EMPTY_RESPONSE_MSG );
                break;
            case 104:
                response.setStatusCode( ResponseStatusCode.UNKNOWN_HOST_EXCEPTION.getStatusCode() );
                response.setStatusMessage( UNKNOWN_HOST_EXCEPTION_MSG );
                break;

            // The HTTP constants are declared in the order 500, 502, 503, 504, 404, but switch
            // order has no effect. Each number finds its own case.
            case 404:
                response.setStatusCode( ResponseStatusCode.HTTP_ERROR_404.getStatusCode() );
                response.setStatusMessage( HTTP_ERROR_404_MSG );
                break;
            case 500:
                response.setStatusCode( ResponseStatusCode.HTTP_ERROR_500.getStatusCode() );
                response.setStatusMessage( HTTP_ERROR_500_MSG );
                break;
            case 502:
                response.setStatusCode( ResponseStatusCode.HTTP_ERROR_502.getStatusCode() );
                response.setStatusMessage( HTTP_ERROR_502_MSG );
                break;
            case 503:
                response.setStatusCode( ResponseStatusCode.HTTP_ERROR_503.getStatusCode() );
                response.setStatusMessage( HTTP_ERROR_503_MSG );
                break;
            case 504:
                response.setStatusCode( ResponseStatusCode.HTTP_ERROR_504.getStatusCode() );
                response.setStatusMessage( HTTP_ERROR_504_MSG);
                break;


            // Every declared constant's value has a case above, so no constant reaches this
            // branch. A constant added without a matching case would come back with neither a code
            // nor a message set on its Response.
            default:
                break;
        }


        // The Response does not hold a reference to the static fields. A later updateErrorMessage
        // changes only Responses built afterwards.
        return response;
    }

    /**
     * Assigns each message field the same resource ID used in its declaration, so after the call
     * the fields hold whatever the Context's resources return now. Until this runs, the fields
     * keep the text loaded at class initialization. Because every field is reassigned, a new
     * message field needs a line here as well as its declaration, or it will never be refreshed.
     */
    public static void updateErrorMessage() {
        // The Context is taken once for most assignments. The lines from
        // VOICE_RECORDING_ALREADY_RUNNING_MSG to PLEASE_CONNECT_FINGERPRINT_DEVICE ask
        // AppContextHolder again, so they use whatever Context it returns at each of those calls.
        Context context = AppContextHolder.getContext();
        SUCCESS_MSG = context.getString(R.string.success_msg);
        INITIALIZATION_REQUIRED_MSG = context.getString(R.string.initialization_required_msg);
        IMAGE_NOT_CAPTURED_MSG = context.getString(R.string.image_not_captured_msg);
        NO_INTERNET_CONNECTIVITY_MSG = context.getString(R.string.no_internet_connectivity_msg);
        NETWORK_TIMEOUT_MSG = context.getString(R.string.network_timeout_msg);
        FACE_NOT_DETECTED = context.getString(R.string.face_not_detected);
        REQUEST_PARAM_NOT_AVAILABLE = context.getString(R.string.request_param_not_available);
        INVALID_REQUEST_PARAM = context.getString(R.string.invalid_request_param);
        SOME_ERROR_OCCURRED_MSG = context.getString(R.string.some_error_occurred_msg);
        CARD_NOT_DETECTED_MSG = context.getString(R.string.card_not_detected_msg);
        DEVICE_NOT_SUPPORTED_MSG = context.getString(R.string.device_not_supported_msg);
        VOICE_RECORDING_ALREADY_RUNNING_MSG = AppContextHolder.getContext().getString(R.string.voice_record_already_running_msg);
        OPERATION_CANCEL_MSG = AppContextHolder.getContext().getString(R.string.operation_cancel_msg);
        ENABLE_GPS_MSG = AppContextHolder.getContext().getString(R.string.enable_gps_msg);
        REQUEST_ALREADY_RUNNING_MSG = AppContextHolder.getContext().getString(R.string.request_already_running);
        PLAY_SERVICE_EXCEPTION_MSG = AppContextHolder.getContext().getString(R.string.play_service_exception);
        REQUIRE_EXETERNAL_STORAGE_PERMISSION = AppContextHolder.getContext().getString(R.string.require_external_storage_permission);
        OPERATION_TIMEOUT_MSG = AppContextHolder.getContext().getString(R.string.operation_timeout);

        PLEASE_CONNECT_FINGERPRINT_DEVICE = AppContextHolder.getContext().getString(R.string.please_connect_fingerprint_device);
        HTTP_ERROR_500_MSG = context.getString(R.string.http_error_500_msg);
        HTTP_ERROR_502_MSG = context.getString(R.string.http_error_502_msg);
        HTTP_ERROR_503_MSG = context.getString(R.string.http_error_503_msg);
        HTTP_ERROR_504_MSG = context.getString(R.string.http_error_504_msg);
        HTTP_ERROR_404_MSG = context.getString(R.string.http_error_404_msg);
        SOCKET_EXCEPTION_MSG = context.getString(R.string.socket_exception_msg );
        READ_TIMEOUT_MSG = context.getString(R.string.read_timeout_msg );
        // This reloads only the resource part of the code-102 message. The
        // AppConstants2.errorMessage suffix is added separately in getResponse on each call.
        UNHANDLED_EXCEPTION_MSG = context.getString(R.string.unhandled_exception_msg );
        EMPTY_RESPONSE_MSG = context.getString(R.string.empty_response_msg);
        UNKNOWN_HOST_EXCEPTION_MSG = context.getString(R.string.unknown_host_exception_msg);
        PERMISSION_NOT_GRANTED_MSG = context.getString(R.string.permission_not_granted);
        REAL_ID_NOT_DETECTED_MSG = context.getString(R.string.real_id_not_detected);
        ID_TYPE_COUNTRY_REQUIRED_MSG = context.getString(R.string.id_type_country_required);
        // The last three fields are assigned in a separate group, apart from the main group of
        // message fields.
        MIN_SELFIE_CAMERA_REQUIRED = context.getString(R.string.min_selfie_camera_requirement);
    }
}
