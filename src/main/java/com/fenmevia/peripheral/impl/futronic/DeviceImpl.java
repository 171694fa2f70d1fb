/*
 * Adapts a Futronic fingerprint scanner, through FutronicImpl, to the Device interface, while the
 * printer, card and licence methods return false or null. captureImageData either takes one scan
 * or, when the configured timeout is at least 20, keeps scanning until the capture completes or is
 * cancelled, optionally showing each frame in a preview activity through its static views. The
 * static volatile flags link the loop with other threads, and stopFingerprintScanner sets the
 * cancel flag. After capture the image is encoded according to AppGlobalConstants.IMAGE_TYPE, and
 * the device details, hash and score are stored in the "WebTemp" shared preferences.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;

public class DeviceImpl implements Device {

	/**
	 * Left null if creating FutronicImpl in the constructor throws; connect and the single-scan
	 * path create it again when it is null.
	 */
	FutronicImpl ftrObj;

	private Thread thread;
	public static final int MESSAGE_SHOW_MSG = 1;
	public static final int MESSAGE_SHOW_SCANNER_INFO = 2;
	public static final int MESSAGE_SHOW_IMAGE = 3;
	public static final int MESSAGE_ERROR = 4;
	public static final int MESSAGE_TRACE = 5;
	private Bitmap bmpPreview = null;
	/**
	 * Score of the latest frame; lastNfiqValue holds the last score shown or accepted, with -1
	 * meaning none yet, and that is the value stored as "nfiq".
	 */
	private int nfiqValue = 0;
	private int lastNfiqValue = -1;
	/**
	 * Read and written from more than one thread, hence volatile; captureImageData clears both on
	 * entry, and its loops end when either becomes true.
	 */
	public static volatile boolean isCaptureOperationComplete = false;
	public static volatile boolean isCancleBtnClick = false;
	public DeviceImpl(Context ctx) {
		try {
			ftrObj = new FutronicImpl(ctx);

		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	/**
	 * Creates the scanner wrapper with the current activity if needed and reports its flag field.
	 */
	@Override
	public boolean connect() {

		if (ftrObj == null)
			ftrObj = new FutronicImpl(Idm.getActivity());
		return ftrObj.flag;
	}


	@Override
	public boolean isReady() {
		
		// Opens the device only when the stored WebAction is "WebTestDevice"; otherwise it reports
		// ready without touching the scanner.
		String WebAction = WebUtils.getSharedPreferencesString("WebTemp", 
    			"WebAction", Idm.getContext());
    	if(WebAction.equals("WebTestDevice"))
    	{
    		return ftrObj.openDevice(Idm.getContext());
    	}
		
		return true;
	}

	@Override
	public String captureImageData() {
		isCaptureOperationComplete = false;
        isCancleBtnClick = false;
        bmpPreview = null;
        WebConstants.scanSafetyResult = 0;
        // The stored timeout selects the mode: 20 or more loops over frames, and anything lower,
        // including the default "0", takes one scan; a non-numeric value throws
        // NumberFormatException.
        String actualTimeout = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", "0");
        WebConstants.DEFAULT_IMAGE_SIZE = WebUtils.getDeviceMinImageSizeInt();
        if(Integer.parseInt(actualTimeout) >= 20)
        {
        	FPScan.mNfiq = 0;
        	lastNfiqValue = -1;
        	if(WebConstants.USER_REQUEST_TO_DISPLAY_FINGERPRINT_PREVIEW)
        	{
        	 	// The loop below runs on the calling thread, which blocks until the capture
        	 	// completes or is cancelled, sleeping 200 ms between scans.
        	 	Intent previewImageIntent = new Intent(Idm.getActivity(),FutronicFingerprintPreviewImageActivityOld.class);
        		// Start activity
        		Idm.getActivity().startActivity(previewImageIntent);
        		
        		// poll the scanner until a capture is accepted or cancelled
        		 while(!isCaptureOperationComplete && !isCancleBtnClick){
        			 try 
        			 {
        				 Thread.sleep(200);
        			 } 
        			 catch (Exception e) {
        			 }
        			 
        			 try
                	 {
                		// Reset before each scan so that a score left from a previous frame is not
                		// taken for this one.
                		FPScan.mNfiq = 0;
						Bitmap frame = ftrObj.scan();
						// Frame and score are written under the same lock that the UI-thread
						// runnable takes, so the UI always reads a matching pair.
						synchronized (DeviceImpl.this) {
						bmpPreview = frame;
						nfiqValue =  FPScan.mNfiq;
						}
	                    Idm.getActivity().runOnUiThread(new Runnable() {
	                        @Override
	                            public void run() {
	                        		synchronized (DeviceImpl.this) {
	                        		// While the capture button is hidden, any scored frame is
	                        		// shown, and the button appears once the score is at most
	                        		// MINIMUM_FINGER_NFIQ. After that, a scored frame within the
	                        		// limit replaces the shown one only if its score is not higher
	                        		// than the number after ':' in the text: with 3 shown, a new 2
	                        		// updates and a new 4 is skipped. A score of 0 only refreshes
	                        		// the error text.
	                        		if(bmpPreview!=null && View.GONE == FutronicFingerprintPreviewImageActivityOld.mCaptureFPBtn.getVisibility() && nfiqValue > 0){
	                        	 		if(nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ)
	                        	 			FutronicFingerprintPreviewImageActivityOld.mCaptureFPBtn.setVisibility(View.VISIBLE);
	                        	 		
	                        	 		lastNfiqValue = nfiqValue;
	                        	 		setImageInPreview();
	                        	 		
	                        	 	}
	                        	 	else if(bmpPreview!=null && nfiqValue > 0 && nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ){
	                        	 		String[] nfiqArray = FutronicFingerprintPreviewImageActivityOld.mIFIQTv.getText().toString().split(":");
	                        	 		if(nfiqArray.length == 2 && !TextUtils.isEmpty(nfiqArray[1].trim()) && nfiqValue <= Integer.parseInt(nfiqArray[1].trim()))
	                        	 		{
	                        	 			
	                        	 			lastNfiqValue = nfiqValue;
	                        	 			setImageInPreview();
	                        	 		}
	                        	 	}
	                        	 	else if(nfiqValue == 0){
	                        	 		setTextInPreview();
	                        	 	}
	                        		}
	                            }
	                        });
						
                	 }
                	 catch(Exception ex)
                	 {
                		 ex.printStackTrace();
                	 }
        	}
        		 
        	}
        	else
        	{
        		// Without a preview this loops with a short delay until a frame has NFIQ from 1 to
        		// MINIMUM_FINGER_NFIQ or the scan is cancelled.
        		while(!isCaptureOperationComplete && !isCancleBtnClick){
	        	 	try {
	        	 		Thread.sleep(200);
	        	 	} catch (Exception e) {
	        	 	}
	        	 	FPScan.mNfiq = 0;
	        		bmpPreview = ftrObj.scan();
	        		nfiqValue =  FPScan.mNfiq;
	        		if(nfiqValue > 0 && nfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ) {
	        			lastNfiqValue = nfiqValue;
	        			isCaptureOperationComplete = true;
	        		}
	        	}
	        }
        	
      
		}
        else
        {
	        	// Single-scan path: no score is read here, so lastNfiqValue keeps whatever value
	        	// it already had.
	        	if (ftrObj == null)
					connect();
	        	bmpPreview = ftrObj.scan();
        }
        
        
        String wsqImage ="";
        // A scanSafetyResult of 4 returns an empty string. Otherwise an image is returned only
        // when IMAGE_SIZE2 exceeds the minimum set at the start. WSQ and RAW come from the
        // scanner, and any other type takes the prepared IMAGE_DATA and switches the type to
        // "JPEG".
        if(4 != WebConstants.scanSafetyResult)
        {
        	if(WebConstants.IMAGE_SIZE2 > WebConstants.DEFAULT_IMAGE_SIZE)
    		{	
        		if("WSQ".equals(AppGlobalConstants.IMAGE_TYPE))
        		{
	        		wsqImage = ftrObj.getWsqImageBase64String(); 
	        		
        		}
        		else if("RAW".equals(AppGlobalConstants.IMAGE_TYPE))
        		{
	        		wsqImage = ftrObj.getRawImageBase64String();  
        		}
	    		else
	    		{
	    			wsqImage = WebConstants.IMAGE_DATA;
	    			AppGlobalConstants.IMAGE_TYPE = "JPEG";
	    		}
    		}
        }
        
		// Line breaks are stripped so that the Base64 text is a single line.
		wsqImage= wsqImage !=null?wsqImage.replaceAll("[\r\n]+", ""):wsqImage;
		// The offline copy is written only for a non-empty image that the loop accepted, or whose
		// last score is within the limit while scanSafetyResult is 1; scanSafetyResult is then
		// cleared.
		if(!TextUtils.isEmpty(wsqImage) && (isCaptureOperationComplete 
				|| (lastNfiqValue <= WebConstants.MINIMUM_FINGER_NFIQ && WebConstants.scanSafetyResult == 1)))
		{
			WebConstants.scanSafetyResult = 0;	
			if(WebConstants.OFFLINE_FINGERPRINT_VERIFICATION)
			 AppitUtils.decodeBase64ToFile(wsqImage, "single_fingerprint", "jpg");
		}
		
		// These preferences are written whatever the outcome, including the hash of an empty image
		// string.
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPModel", getDeviceModel(), Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPSN", getDeviceSerialNumber(), Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "WebFPBC", "W", Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "FingerprintPreview", "Y", Idm.getContext());
		String imgHash = ImageUtilsOld.sha256(wsqImage);
		WebUtils.setSharedPreferencesString("WebTemp", "image_hash", imgHash, Idm.getContext());
		WebUtils.setSharedPreferencesString("WebTemp", "nfiq", ""+lastNfiqValue, Idm.getContext());
		
		// Shared image buffers are cleared so the next capture cannot return them, and IMAGE_SIZE
		// takes the size of this capture.
		WebConstants.IMAGE_DATA = null;
		WebConstants.IMAGE_DATA_BYTE = null;
		bmpPreview = null;
		WebConstants.IMAGE_SIZE = WebConstants.IMAGE_SIZE2;
		return wsqImage;
	}
	/**
	 * Touches activity views, so it must run on the UI thread; for WSQ and RAW the bitmap is
	 * released right after it is shown.
	 */
	private void setImageInPreview() {
		FutronicFingerprintPreviewImageActivityOld.m_imagePreviewImage.setImageBitmap(bmpPreview);
		FutronicFingerprintPreviewImageActivityOld.mIFIQTv.setText(Idm.getContext().getResources().getString(R.string.nfiq)+lastNfiqValue);
		if("WSQ".equals(AppGlobalConstants.IMAGE_TYPE) || "RAW".equals(AppGlobalConstants.IMAGE_TYPE) )
		{
			bmpPreview = null;
		}
	}
	
	/**
	 * Switches only between VISIBLE and INVISIBLE, so a view set to GONE is left as it is.
	 */
	public static void setTextInPreview() {
		
		if(WebConstants.DISPLAY_SCAN_ERROR){
			if(View.INVISIBLE == FutronicFingerprintPreviewImageActivityOld.mErrorTv.getVisibility())
				FutronicFingerprintPreviewImageActivityOld.mErrorTv.setVisibility(View.VISIBLE);
			
		}
		else{
			if(FutronicFingerprintPreviewImageActivityOld.mErrorTv.getVisibility() == View.VISIBLE)
				FutronicFingerprintPreviewImageActivityOld.mErrorTv.setVisibility(View.INVISIBLE);
		}
		
	}

	@Override
	public String captureTemplateData() { 
		// No template is captured: the method only switches the image type to ISO and returns
		// null.
		AppGlobalConstants.IMAGE_TYPE = AppGlobalConstants.ISO;
		return null;
	}

	@Override
	public boolean isSupported() {

		return ftrObj.isSupported();
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(
			ArrayAdapter<String> arrayAdapter) {
		return null;
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse mMagneticCardCallback) {

	}

	/**
	 * "JPEG" is reported when no image type has been chosen yet.
	 */
	@Override
	public String getDeviceFingerprintDataFormats() {
		
		if( AppGlobalConstants.IMAGE_TYPE != null)
		 return AppGlobalConstants.IMAGE_TYPE;
		else
		return "JPEG";
	}

	@Override
	public String getDeviceModel() {
		return ftrObj.getDeviceModel();
	}


	@Override
	public String getDeviceConnectivityOptions() {
		return "USB";
	}

	/**
	 * Printing, card reading, licensing and disconnect do nothing here and return false or null.
	 */
	@Override
	public boolean printImage(String printingImageData) {
		return false;
	}

	@Override
	public boolean print(String printingData) {
		return false;
	}

	@Override
	public boolean printAdvanced(String printingData) {
		return false;
	}

	@Override
	public String[] getReturnMessg() {
		return null;
	}

	@Override
	public String getImageData(String imageFormat) {
		return null;
	}

	@Override
	public String magneticCard() {

		return null;
	}

	@Override
	public String getTrack1Data() {
		return null;
	}

	@Override
	public String getTrack2Data() {
		return null;
	}

	@Override
	public String getDeviceSerialNumber() {
		// The serial number is the model and the hardware id joined by '-'.
		return getDeviceModel()+"-"+Utils.getHardwareId(Idm.getContext());
	}

	@Override
	public boolean printBarCodeData(String barCodeData, int barCodeType) {
		return false;
	}

	@Override
	public boolean activateLiceneses() {
		return false;
	}

	@Override
	public boolean disconnect(boolean isCheck) {
		return false;
	}

	@Override
	public String deactiveLicenses() {
		return null;
	}

	@Override
	public void stopFingerprintScanner() {
		 // The flag is set before the scanner is stopped, so the capture loop exits at its next
		 // check.
		 isCancleBtnClick = true;
		 ftrObj.stopScan();
	}
	
	

}
