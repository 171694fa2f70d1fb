/*
 * Drives a USB fingerprint scanner through the vendor SDK. The constructor opens the device.
 * captureImage starts a frame grab and turns the grabbed 8-bit buffer into a grayscale Bitmap, and
 * the two getters then export the captured bytes as Base64 raw data or WSQ. State passes between
 * these calls through statics: toGrayscaleBitmap stores the buffer in Constants2.rawImageData,
 * which getRawImageData and getWsqImageData read, so an export only has fresh data after a capture
 * that produced a bitmap while WSQ or RAW was selected. Capture progress and timeout live in
 * Constants2.captureState and captureTimeout.
 */
package com.fenmevia.peripheral.impl.futronic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.futronictech.Scanner;
import com.futronictech.UsbDeviceDataExchangeImpl;
import com.futronictech.ftrWsqAndroidHelper;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.graphics.ImageUtils;
import com.fenmevia.storage.DeviceSettings;

import java.io.File;

public class FutronicFingerprintDevice {
	public static boolean scanEnabled = true;
	public static boolean captureEnabled = true;
	public static boolean connectEnabled = true;
	
	/**
	 * Cleared at the start of each captureImage call and parsed by getDeviceModel.
	 */
	public static String deviceInfo = "";
	
    private Scanner scanner = null;
    private FutronicFrameGrabber captureTask = null;
    private UsbDeviceDataExchangeImpl usbExchange = null;
    /**
     * Holds the last OpenDevice result; captureImage checks it to decide whether to close and
     * reopen before grabbing.
     */
    boolean deviceOpened = true;
    Context context;
    /**
     * Bound to the main looper and handed to the USB exchange at construction; handleMessage drops
     * every message.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Device state messages are ignored.
        }
    };

    public FutronicFingerprintDevice(Context context) {
    	this.context = context;
    	usbExchange = new UsbDeviceDataExchangeImpl(context, messageHandler);
    	deviceOpened = usbExchange.OpenDevice(0, true);
        // Create scanner object
        scanner = new Scanner();
    }
    
    /**
     * Reopens interface 0 on the exchange and records the result in deviceOpened, which
     * captureImage reads.
     */
    public boolean openDevice(Context context) { 
    	if(usbExchange == null) {
    		usbExchange = new UsbDeviceDataExchangeImpl(context, null);
    	}
    	deviceOpened = usbExchange.OpenDevice(0, true);
    	return deviceOpened;
    }
    
    public String getDeviceModel() {
    	String deviceModel = null;
    	try {
    		deviceModel = DeviceSettings.parseScannerModel(deviceInfo);
    	} catch(Exception ex) { }
    	// Falls back to the fixed model string both when parsing yields an empty value and when
    	// parsing throws and leaves deviceModel null.
    	if(StringUtils2.isEmpty(deviceModel)) return "FS80";
    	return deviceModel;
    }
    
    /**
     * Returns null when the device cannot be reopened. captureState is set to 2 only when no open is
     * still pending, so a pending open is not reported as a failure.
     */
    public Bitmap captureImage() {
    	deviceInfo = "";
    	if(captureTask != null) {
    		// Stops any grabber left from a previous capture before startCapture creates a new
    		// one.
    		captureTask.stop();
    	}
    	if(deviceOpened) {
    		return startCapture() ? toGrayscaleBitmap() : null;
    	} else {
    		// Closes before reopening so the old handle is released; a failed reopen leaves
    		// deviceOpened false, so the next call takes this branch again.
    		usbExchange.CloseDevice();
    		deviceOpened = usbExchange.OpenDevice(0, true);
    		if(deviceOpened) {
    			return startCapture() ? toGrayscaleBitmap() : null;
    		} else {
    			if(!usbExchange.IsPendingOpen()) {
    				Constants2.captureState = 2;
    			}
    			return null;
    		}
    	}
    }
    
    boolean startCapture() {
    	try {
			// The configured timeout is in seconds, e.g. "30" gives captureTimeout 30000. A
			// non-numeric value makes Integer.valueOf throw, which is caught below, so
			// captureImage returns null.
			if(!StringUtils2.isEmpty(ConfigReader.getString("ACTUAL_DEVICE_TIMEOUT_VALUE",""))) {
				Constants2.captureTimeout = Integer.valueOf(ConfigReader.getString("ACTUAL_DEVICE_TIMEOUT_VALUE","")) * 1000;
			}
			DeviceSettings.updateFingerprintTimer();
			// Reset to 0 before the grabber starts, since toGrayscaleBitmap rejects a result while
			// the state is 1.
			Constants2.captureState = 0;
	    	captureTask = new FutronicFrameGrabber(usbExchange);
	        captureTask.captureImage();
	        return true;
		} catch(Exception ex) {
			Log.e("", String.valueOf(ex.getMessage()));
			return false;
		}
    }
    
    public Bitmap toGrayscaleBitmap() {
    	Bitmap bmpMonochrome = null;

        try {
	        if (captureTask!=null && captureTask.imageBuffer != null) {
	        	Bitmap bmpOriginal = null;
	        	// Each of these checks returns null: NFIQ above the threshold, captureState 1, or
	        	// captureState equal to captureTimeout.
	        	if(FutronicFrameGrabber.nfiqValue>Constants2.nfiqThreshold) return bmpMonochrome;
	        	if(Constants2.captureState == 1) return bmpMonochrome;
	        	if(Constants2.captureState == Constants2.captureTimeout) return bmpMonochrome;
	            int[] pixels = new int[this.captureTask.imageWidth * this.captureTask.imageHeight];
	            for(int i=0;i<(this.captureTask.imageWidth * this.captureTask.imageHeight); i++) {
	            	// Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255, and the
	            	// gray value is copied into R, G and B with full alpha, so 0x80 yields
	            	// 0xff808080. The buffer must hold at least width*height bytes, or the index
	            	// error is caught and null is returned.
	            	int v = captureTask.imageBuffer[i] & 0xff;
	            	pixels[i] = 0xff000000 | (v << 16) | (v << 8) | v;
	            }
	        	
                // RGB_565 keeps 5 or 6 bits per channel, so nearby gray levels can merge.
                bmpOriginal = Bitmap.createBitmap(pixels, captureTask.imageWidth, captureTask.imageHeight, Bitmap.Config.RGB_565);

                int width, height;
                height = bmpOriginal.getHeight();
                width = bmpOriginal.getWidth();

                bmpMonochrome = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmpMonochrome);
                Paint ma = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 maps each pixel to its luminance while the grabbed image is drawn
                // onto the new bitmap.
                colorMatrix.setSaturation(0);
                ma.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                canvas.drawBitmap(bmpOriginal, 0, 0, ma); 
                
                // The bitmap is returned only when ImageUtils.storeIfTooLarge accepts it. The raw
                // buffer is kept for export only when the current format is WSQ or RAW; otherwise
                // Constants2.rawImageData keeps its previous value.
                if(bmpMonochrome!=null&&bmpMonochrome!=bmpOriginal&&ImageUtils.storeIfTooLarge(bmpMonochrome)) {
                	if ("WSQ".equals(AppConstants2.currentValue)) {
						Constants2.rawImageData = captureTask.imageBuffer;
					} else if ("RAW".equals(AppConstants2.currentValue)) {
						Constants2.rawImageData = captureTask.imageBuffer;
					}
                    return bmpMonochrome;
                } else {
                	return null;
                }
	        }
        } catch(Exception ex) {
			ex.printStackTrace();
		}
          // Reached with null when there is no grabber or buffer, or when an exception is thrown
          // before bmpMonochrome is assigned. An exception after that point, such as one from
          // storeIfTooLarge, returns the converted bitmap.
          return bmpMonochrome;
    }
    
    public String getRawImageData() {

        // The bytes go through a temporary cache file because DeviceSettings encodes from a file.
        // The file is deleted afterwards, and "" is returned if encoding throws.
        File f = new File(context.getCacheDir(), "temp.raw");
        byte[] data = Constants2.rawImageData;
        DeviceSettings.writeBytesToFile(data,f);
        String ex = "";
        try {
        	ex = DeviceSettings.encodeFileToBase64(f);
        } catch(Exception exx) {}
       
	    FileUtils2.deleteFileObject(f); 
	    return ex;
    }

    public String getWsqImageData() {
    	String ret = "";
		 // A second Scanner instance is opened only to get a device handle for the WSQ helper. It
		 // opens over the shared USB exchange when useUsbHost is set, and it is closed with the
		 // matching call before returning.
		 Scanner sc = new Scanner();
		 boolean bScannerIsOpened;
	     if (FutronicFrameGrabber.useUsbHost)
	     {
	    	 bScannerIsOpened = sc.OpenDeviceOnInterfaceUsbHost(usbExchange);
	     }
	     else
	     {
	    	 bScannerIsOpened = sc.OpenDevice();
	     }
	     if ( !bScannerIsOpened )
	     {
	    	 Log.d("", sc.GetErrorMessage() );
	         return "";
	     }
	     
	     // The output buffer is sized to the raw image, width*height bytes, and only the first
	     // mWSQ_size bytes are encoded below. The dimensions come from Constants2 and must match
	     // the stored raw data.
	     byte[] compressedOutput = new byte[Constants2.imageWidth*Constants2.imageHeight];
	     long devHandle = sc.GetDeviceHandle();
    		ftrWsqAndroidHelper ftrWsqImplAndroid= new ftrWsqAndroidHelper();
            ftrWsqImplAndroid.mDPI = 500;
            // 500 DPI and a rate of 2.25 are passed to the converter. If conversion fails, the
            // method still closes the scanner and returns "".
            if ( ftrWsqImplAndroid.ConvertRawToWsq(devHandle, Constants2.imageWidth, Constants2.imageHeight, 2.25f, Constants2.rawImageData, compressedOutput) )
            {
                //buf - contains the WSQ image, mWSQ_size - its length in bytes.
                byte[] buf = compressedOutput;
                ret = Base64.encodeToString(buf, 0, ftrWsqImplAndroid.mWSQ_size, Base64.DEFAULT);
            }

        if (FutronicFrameGrabber.useUsbHost)
        {
       	 sc.CloseDeviceUsbHost();
        }
        else
       	 sc.CloseDevice();
	    
        return ret;
        
    }
    
}
