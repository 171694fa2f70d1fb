/*
 * Maps each outcome the library reports to a fixed integer code and builds a client Response from
 * it. Each constant stores its code, and the static getResponse switches on that integer rather
 * than on the constant. It then fills a new Response with the same code and a matching English
 * message from the private string constants. The codes fall into app-level values (0 to 12), HTTP
 * statuses (404, 500 to 504) and transport failures (100 to 104).
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.utils.Constants;
import com.fenmevia.client.Response;

public enum ResponseStatusCode {

	/**
	 * Codes must stay unique, because getResponse matches on these integers; two constants with
	 * the same value would both get the first matching case.
	 */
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
	HTTP_ERROR_500(500),
	HTTP_ERROR_502(502),
	HTTP_ERROR_503(503),
	HTTP_ERROR_504(504),
	HTTP_ERROR_404(404),
	SOCKET_EXCEPTION(100),
	READ_TIMEOUT(101),
	UNHANDLED_EXCEPTION(102),
	EMPTY_RESPONSE(103),
	OPERATION_CANCEL(12),
	UNKNOWN_HOST_EXCEPTION(104)
	;
	
	
	/**
	 * Each message is used in exactly one case of getResponse, so editing a text changes only the
	 * Response for that code.
	 */
	private static final String FACE_NOT_DETECTED = "Live face not detected",
								SUCCESS_MSG = "Success",
								INITIALIZATION_REQUIRED_MSG ="SDK not initialized",
								NO_INTERNET_CONNECTIVITY_MSG ="No internet connection",
								INVALID_REQUEST_PARAM ="Invalid request parameter",
								SOME_ERROR_OCCURRED_MSG ="An error has occurred, please try again",
								HTTP_ERROR_500_MSG ="Error in processing your request. Internal Server Error.",
								HTTP_ERROR_502_MSG ="Error in processing your request. Bad gateway.",
								HTTP_ERROR_503_MSG ="Error in processing your request. Please try after sometime.",
								HTTP_ERROR_504_MSG ="Error in processing your request. Gateway timeout.",
								HTTP_ERROR_404_MSG ="Resource URL could not be found. Please correct URL.",
								CARD_NOT_DETECTED_MSG ="Card not detected.",
								EMPTY_RESPONSE_MSG ="Error in processing your request.Empty response received.",
								UNHANDLED_EXCEPTION_MSG ="Error in processing your request.",
								READ_TIMEOUT_MSG="Timeout for Response.",
								NETWORK_TIMEOUT_MSG="Poor internet connectivity",
								SOCKET_EXCEPTION_MSG="Socket timeout exception.",
								REQUEST_PARAM_NOT_AVAILABLE="Request parameter not available",
								UNKNOWN_HOST_EXCEPTION_MSG ="Error in processing your request. Unknown Host Exception.",
								IMAGE_NOT_CAPTURED_MSG = "Image not captured";
	
	
	/**
	 * Enum constructors are implicitly private; this one records the integer that getStatusCode
	 * returns.
	 */
	private ResponseStatusCode(int value){
		this.value = value;
	}	
	
	public int getStatusCode() {
		return this.value;
	}
	
	/**
	 * Unlike the block above it is not final; case 12 reads whatever value it holds at call time.
	 */
	private static String OPERATION_CANCEL_MSG = "Operation cancel.";
	
	private final int value;
	
	/**
	 * Each enum constant is a single shared instance, so a value set through setResponse is seen
	 * by every user of that constant.
	 */
	private Response response;

	/**
	 * Returns a new Response on each call. A null argument throws a NullPointerException at
	 * getStatusCode. Example: NETWORK_TIMEOUT has value 4, hits case 4, and yields code 4 with
	 * "Poor internet connectivity".
	 */
	public static Response getResponse(ResponseStatusCode responseStatusCode) {
		
		Response response = new Response();
		
		// The case labels are literals, not enum references. A new constant or a changed value
		// needs a matching case here, or no case matches and neither setter is called.
		switch (responseStatusCode.getStatusCode()) {
		
		case 0:
			response.setStatusCode(ResponseStatusCode.SUCCESS.getStatusCode());
			response.setStatusMessage(SUCCESS_MSG);
			break;
			
		case 1:
			response.setStatusCode(ResponseStatusCode.INITIALIZATION_REQUIRED.getStatusCode());
			response.setStatusMessage(INITIALIZATION_REQUIRED_MSG);
			break;
			
		case 2:
			response.setStatusCode(ResponseStatusCode.IMAGE_NOT_CAPTURED.getStatusCode());
			response.setStatusMessage(IMAGE_NOT_CAPTURED_MSG);
			break;
						
		case 3:
			response.setStatusCode(ResponseStatusCode.NO_INTERNET_CONNECTIVITY.getStatusCode());
			response.setStatusMessage(NO_INTERNET_CONNECTIVITY_MSG);
			break;
			
		case 4:
			response.setStatusCode(ResponseStatusCode.NETWORK_TIMEOUT.getStatusCode());
			response.setStatusMessage(NETWORK_TIMEOUT_MSG);
			break;	
			
		case 5:
			response.setStatusCode(ResponseStatusCode.LIVE_FACE_NOT_DETECTED.getStatusCode());
			response.setStatusMessage(FACE_NOT_DETECTED);
			break;
			
		case 6:
			response.setStatusCode(ResponseStatusCode.REQUEST_PARAMETER_NOT_AVAILABLE.getStatusCode());
			response.setStatusMessage(REQUEST_PARAM_NOT_AVAILABLE);
			break;
			
		case 7:
			response.setStatusCode(ResponseStatusCode.INVALID_REQUEST_PARAMETER.getStatusCode());
			response.setStatusMessage(INVALID_REQUEST_PARAM);
			break;	
			
		case 8:
			response.setStatusCode(ResponseStatusCode.SOME_ERROR_OCCURRED.getStatusCode());
			response.setStatusMessage(SOME_ERROR_OCCURRED_MSG);
			break;	
			
		case 9:
			response.setStatusCode(ResponseStatusCode.CARD_NOT_DETECTED.getStatusCode());
			response.setStatusMessage(CARD_NOT_DETECTED_MSG);
			break;
			
		// The cases are not in numeric order; that order has no effect on matching.
		case 12:
			response.setStatusCode(ResponseStatusCode.OPERATION_CANCEL.getStatusCode());
			response.setStatusMessage(OPERATION_CANCEL_MSG);
			break;
			
			
			
		case 500:
			response.setStatusCode(ResponseStatusCode.HTTP_ERROR_500.getStatusCode());
			response.setStatusMessage(HTTP_ERROR_500_MSG);
			break;
			
		case 502:
			response.setStatusCode(ResponseStatusCode.HTTP_ERROR_502.getStatusCode());
			response.setStatusMessage(HTTP_ERROR_502_MSG);
			break;
			
		case 503:
			response.setStatusCode(ResponseStatusCode.HTTP_ERROR_503.getStatusCode());
			response.setStatusMessage(HTTP_ERROR_503_MSG);
			break;
			
		case 504:
			response.setStatusCode(ResponseStatusCode.HTTP_ERROR_504.getStatusCode());
			response.setStatusMessage(HTTP_ERROR_504_MSG);
			break;
			
		case 404:
			response.setStatusCode(ResponseStatusCode.HTTP_ERROR_404.getStatusCode());
			response.setStatusMessage(HTTP_ERROR_404_MSG);
			break;
			
		case 100:
			response.setStatusCode(ResponseStatusCode.SOCKET_EXCEPTION.getStatusCode());
			response.setStatusMessage(SOCKET_EXCEPTION_MSG);
			break;
			
		case 104:
			response.setStatusCode(ResponseStatusCode.UNKNOWN_HOST_EXCEPTION.getStatusCode());
			response.setStatusMessage(UNKNOWN_HOST_EXCEPTION_MSG);
			break;
			
			
		case 101:
			response.setStatusCode(ResponseStatusCode.READ_TIMEOUT.getStatusCode());
			response.setStatusMessage(READ_TIMEOUT_MSG);
			break;
			
			
		case 102:
			response.setStatusCode(ResponseStatusCode.UNHANDLED_EXCEPTION.getStatusCode());
			// The message is this class's text followed directly by
			// Constants.UNHANDLED_EXCEPTION_MSG, with no separator added here.
			response.setStatusMessage(UNHANDLED_EXCEPTION_MSG
					+ Constants.UNHANDLED_EXCEPTION_MSG);
			break;
			
		case 103:
			response.setStatusCode(ResponseStatusCode.EMPTY_RESPONSE.getStatusCode());
			response.setStatusMessage(EMPTY_RESPONSE_MSG);
			break;	
			
		}
		
		return response;
	}

	/**
	 * Writes the per-constant field, which is shared as described at the field.
	 */
	public void setResponse(Response response) {
		this.response = response;
	}
}
