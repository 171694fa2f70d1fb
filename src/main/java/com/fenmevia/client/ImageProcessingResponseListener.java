package com.fenmevia.client;

import java.util.Map;

/**
 * Deprecated callback set. Every method receives the header parameters of the call together with
 * its Response. All methods here are abstract, so adding or renaming one forces every implementing
 * class to change before it compiles again.
 */
@Deprecated
public interface ImageProcessingResponseListener extends IDMSDKCallBackListener {

    /**
     * Indicates that the initialization of the Image Processing SDK was successful
     */
    void onInitializationResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the image captured from the camera has been processed and the response is returned
     */
    void onImageProcessingResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the image captured from the camera has been processed, face image extracted from id, face matched and the response is returned
     */
    void onImageProcessingAndFaceMatchingResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the file upload operation is completed.
     */
    void onOperationResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the image has automatically been captured when the card is aligned and the response is processed and returned.
     */
    void onAutoImageCaptureResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the signature has successfully been captured.
     */
    void onCaptureSignatureFinished(Map<String, String> headerParameters, Response response);
    
    /**
	 * Called when a response from OCR and Data Extraction or FormFill has been returned.
	 * 
	 * @param headerParameters
	 *            the same set of <code>String</code> key-value pairs, representing
	 *            parameters and their values, that had been passed as part of
	 *            the initial API call.
	 * @param response
	 *            a <code>Response</code> object that contains the response
	 *            representation of the response on completion of the API call.
	 *            To check if the response was successful or not, you invoke the
	 *            <code>isSuccess()</code> method of the response
	 */
    void onAutoFillResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the ID has been detected on the screen
     */
    void onCardDetectionResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Indicates that the face has been detected on the screen
     */
    void onFaceDetectionResultAvailable(Map<String, String> headerParameters, Response response);
    
	/**
	 * Called when a response from a custom product API call has been returned.
	 *
	 * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
	 *                         their values, that had been passed as part of the initial API call.
	 * @param response         a <code>Response</code> object that contains the response representation of the response
	 *                         on completion of the API call. To check if the response was successful or not, you invoke
	 *                         the <code>isSuccess()</code> method of the response
	 */
    void onExecuteCustomProductCall(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Face Match has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onFaceMatchingResultAvailable(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Video Recording has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onVideoRecordingFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Voice Recording has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onVoiceRecordingFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Scan Barcode has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onScanBarcodeFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Update Employee has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onUpdateEmployeeFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Update Customer has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onUpdateCustomerFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Verify Employee has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onVerifyEmployeeFinished(Map<String, String> headerParameters, Response response);
    
    /**
     * Called when a response from Create Employee has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onCreateEmployeeFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response from Field information is returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the {@link Response#isSuccess()} method of the response
     */
    void onAutoFillFieldInformationAvailable(Map<String, String> headerParameters, Response response);

	/**
	 * Gets the same header map and Response pair as the other callbacks. Whether the call
	 * succeeded is read from the Response, not from which callback fired.
	 */
	void onIDValidationAndVideoMatchingFinished(Map<String, String> headerParameters, Response response);
	
	/**
     * Called when a response from Download XSLT  has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onDownloadXsltResultAvailable(Map<String, String> headerParameters, Response response);
    
    /**
    * Called when a response from Capture Generic Document has been returned.
    *
    * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
    *                         their values, that had been passed as part of the initial API call.
    * @param response         a <code>Response</code> object that contains the response representation of the response
    *                         on completion of the API call. To check if the response was successful or not, you invoke
    *                         the <code>isSuccess()</code> method of the response
    */
    void onCaptureGenericDocumentResultAvailable(Map<String, String> headerParameters, Response response);
    
    /**
     * Called when a response from Capture Document ie Snippet Capture  has been returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
     void onSnippetImageCaptureResultAvailable(Map<String, String> headerParameters, Response response);
    
    /**
     * Called when a response from Verify Address is returned.
     *
     * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
     *                         their values, that had been passed as part of the initial API call.
     * @param response         a <code>Response</code> object that contains the response representation of the response
     *                         on completion of the API call. To check if the response was successful or not, you invoke
     *                         the <code>isSuccess()</code> method of the response
     */
    void onVerifyAddressFinished(Map<String, String> headerParameters, Response response);

    /**
     * Callback interface definition for generic API calls
     *
     * @param headerParameters additional parameters required for a custom API call
     * @param response         custom response object
     */
    void genericApiCallResponse(Map<String, String> headerParameters, Response response);
    
    /**
    * Called when a customer information is returned.
    *
    * @param headerParameters the same set of <code>String</code> key-value pairs, representing the parameters and
    *                         their values, that had been passed as part of the initial API call.
    * @param response         a <code>Response</code> object that contains the response representation of the response
    *                         on completion of the API call. To check if the response was successful or not, you invoke
    *                         the <code>isSuccess()</code> method of the response
     */
	void onCustomerVerificationResultAvailable(Map<String, String> headerParameters, Response response);
	
	/**
    * Called when a reponse of App Customization is returned
    *
    * @param headerParameters use the same set of <code>String</code> key-Value pair
    * @param response Response object which contains responmse representation of the response on completion of API call.
	 */
	void onCustomizeUserInterfaceResultAvailable(Map<String, String> headerParameters,Response response);

    /**
     * Called when a response of OTP generation is returned
     *
     * @param headerParameters use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of OTP generation .
     */
    void onGenerateOTPFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response of OTP verification is returned
     *
     * @param headerParameters use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of OTP verification
     */
    void onVerifyOTPFinished(Map<String, String> headerParameters, Response response);

    /**
     * Callback interface definition For Token generation
     * @param headerParameters use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of <code>Token generation</code>
     */
    void onGenerateTokenFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response of Video Call Finished
     * @param varParams use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of the video call
     */
    void onVideoConferencingFinished(Map<String, String> varParams, Response response);

    /**
     * Callback interface definition For Token validation
     * @param headerParameters use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of <code>Token validation</code>
     */
    void onVerifyTokenFinished(Map<String, String> headerParameters, Response response);

    /**
     * Called when a response of Get GPS coordinates is returned
     *
     * @param varParams use the same set of <code>String</code> key-Value pair
     * @param response Response object represents the response of <code>Get GPS Coordinates</code>
     */
    void onGPSCoordinateAvailable(Map<String, String> varParams, Response response);
    
    
    /**
     * Fingerprint Callback Listeners
     */
    
    void onFingerprintEnrolmentFinished(Map<String, String> headerParameters, Response response);

    /**
     * Each fingerprint outcome is a separate method, so an implementer must provide all of them
     * even when it uses only one capture mode.
     */
    void onFingerprintVerificationFinished(Map<String, String> headerParameters, Response response);

    /**
     * Gets the header map and Response of the capture call, like the enrolment and verification
     * callbacks above.
     */
    void onFingerprintCaptureFinished(Map<String, String> headerParameters, Response response);

    /**
     * Separate from onFingerprintCaptureFinished, so both must be implemented even if only one is
     * ever triggered.
     */
    void onFourFingerCaptureFinished(Map<String, String> headerParameters, Response response);

    /**
     * The document capture callbacks from here down share the header map and Response signature.
     * Each one is abstract and must be implemented, even if it is unused.
     */
    void onCaptureBirthCertificateResultAvailable(Map<String, String> headerParameters, Response response);
    
    void onCaptureBankStatementResultAvailable(Map<String, String> headerParameters, Response response);
    
    void onCaptureProofOfAddressResultAvailable(Map<String, String> headerParameters, Response response);
    
    



}
