/*
 * Drives a Bluetooth printer and card-reader terminal through a pair of streams: it connects
 * through BluetoothImpl, wraps commands with PocketPos.FramePack and writes them through sendData.
 * Connection state is kept in the shared static Constants.isConnected, so print, printImage,
 * printBarCodeData and magneticCard each connect on demand. print, printImage and magneticCard
 * disconnect when an exception reaches them. Images are decoded to ARGB_8888, converted to BMP
 * bytes and sent in chunks of at most DATA_MAX_LEN bytes. A card swipe hands the open streams to
 * CardService's static fields, restarts that service and shows a swipe prompt on the device.
 */
package com.fenmevia.peripheral.impl.DLP200;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.DLP25.CardService;
import com.fenmevia.peripheral.impl.DLP200.global.Global;
import com.fenmevia.peripheral.impl.datalogiclib.BmpFile;
import com.fenmevia.peripheral.impl.datalogiclib.P200Commands;
import com.fenmevia.peripheral.impl.datalogiclib.PocketPos;
import com.fenmevia.peripheral.impl.datalogiclib.Printer;
import com.fenmevia.peripheral.impl.datalogiclib.StringUtil;
import com.fenmevia.peripheral.impl.datalogiclib.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

public class DeviceImpl implements  Device{
	
	private String macAddress = null;
	private InputStream mInStream = null;
	private OutputStream mOutStream = null;
	private BluetoothImpl mBluetoothSettingImpl = null;
	public String printData = null;
	private AppitAppOld mAppitAppOld = null;
	private String mac_code = null;
	private String TAG = "APPIT:DeviceImpl:DLP200 ";
	
	private SystemUtil systemUtil;
	private boolean isReadyToSwipe = false;
	public static boolean isHandle = false;

	/**
	 * Largest image payload per frame; calcSector and getBmpData split imageData by this size.
	 */
	private final int DATA_MAX_LEN = 8000;
	private byte[] imageData;
	private int sectorCount;
	private int surplusLength;
	/**
	 * Empty, so getBmpData copies nothing from it and only bytes 6 and 7 of each chunk header are
	 * set.
	 */
	private byte[] bmpCmd = new byte[] {};
	/**
	 * Shared between imagePrint's loop and getBmpData, which reads it to pick both the source
	 * offset and the chunk number.
	 */
	private int curSector = 0;
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000; 
	
	String magneticCardData = null;

	String Track1Data="";		//card track one data.
	String Track2Data="";		//card track two data.
	String Track3Data="";		//card track three data.
	
	private final int EAN_8_LEN = 8;
	private final int EAN_13_LEN = 13;
	private final int UPC_A_LEN = 12;
	private final int UPC_E_LEN = 8;
	private final int CODE128_LEN = 200;
	
	
	/**
	 * Only stores the address and builds the Bluetooth helper; no link is opened until connect
	 * runs. The cast needs Idm.getContext() to be an AppitAppOld, otherwise a ClassCastException
	 * is thrown here.
	 */
	public DeviceImpl(String macAdd){
		this.macAddress = macAdd;
		mBluetoothSettingImpl = new BluetoothImpl(this.macAddress);
		mac_code = macAdd;
		mAppitAppOld = (AppitAppOld)Idm.getContext();
	 }
	
	/**
	 * Method is used to connect the device
	 * @return boolean  : True if connected successfully else return false.
	 */
	@Override
	public boolean connect() {
		
		try{
			
			// The flag is static and shared, so when it is already true the Bluetooth connect is
			// skipped and only the streams are fetched from this object's helper.
			if(!Constants.isConnected){
			
			Constants.isConnected = mBluetoothSettingImpl.connect();
			HandyLogger.debug("DeviceImpl:isConnect:"+Constants.isConnected);
			if(!Constants.isConnected){
				HandyLogger.debug("isConnectBTIMPL1:"+Constants.isConnected);
				return Constants.isConnected;
			}
		}
			
			mInStream = mBluetoothSettingImpl.getInStream();
			mOutStream = mBluetoothSettingImpl.getOutStream();
			
			
			// A link that lacks either stream is torn down and reported as not connected.
			if(mInStream == null || mOutStream == null){
				
				mBluetoothSettingImpl.disconnect();
				Constants.isConnected = false;
			}
			
		}catch(Exception e){
			HandyLogger.error(e);
		}
		HandyLogger.debug("isConnectBTIMPL:"+Constants.isConnected);
		return Constants.isConnected;
	}

	/**
	 * Method is used to disconnect the device
	 * @param isDisconnect : not used.
	 * @return boolean  : always false.
	 */
	@Override
	public boolean disconnect(boolean isDisconnect) {
		// Clears both the shared connection flag and the swipe-ready flag, so the next print or
		// swipe reconnects.
		mBluetoothSettingImpl.disconnect();
		Constants.isConnected = false; 
		isReadyToSwipe = false;
		return false;
	}

	/**
	 * Method is returning the List of paired devices.
	 * @param  Array Adapter : adapter to fill with the paired devices.
	 * @return ArrayAdapter  : List of paired devices in array adapter.
	 */
	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter) {
		return mBluetoothSettingImpl.listPairedDevices(mPairedDevicesArrayAdapter);
	}

	/**
	 * Method is used to print the data
	 * @param content : Data to be print
	 * @return boolean  : True if printed successfully else return false.
	 */
	@Override
	public boolean print(String content) {
		
		if(!Constants.isConnected){
		
			if(!connect()){
				
				return false;
			}
		}
		
		try{
			
			boolean printStatus = false;
			// Null or empty content sends nothing and returns false, even on a live link.
			if (content != null && content.length() > 0) {
				byte[] mCmd =null;
				mCmd = Printer.printfont(content, (byte)0, (byte)48, (byte)10, (byte)0);
				// Text is framed with command byte 0x44, the same byte used for image chunks.
				sendData(PocketPos.FramePack((byte)0x44, mCmd, 0,mCmd.length));	
				printStatus = true;
			}
			return printStatus;
		}catch (IOException e) {
			HandyLogger.error(e);
			Constants.isConnected = false;
			disconnect(false);
		}catch(Exception e){
			HandyLogger.error(e);
			Constants.isConnected = false;
			disconnect(false);
		}
		
		return false;
	}
	
	private void writeData(byte[] msg)throws IOException {
		
		// Without an output stream the bytes are silently dropped.
		if (mOutStream!=null) { 
			mOutStream.write(msg);
			mOutStream.flush();
			}
	}
	
	private byte[] readData()throws IOException {
	    
		byte[] buffer = null;

	     if(mInStream!=null){
	    	 // Reads only what is already buffered. The result is an empty array when nothing is
	    	 // waiting, and null when there is no input stream.
	    	 buffer = new byte[mInStream.available()];
	         if(mInStream.available()>0){
	        	 mInStream.read(buffer);
	         }
	     }
	     return buffer;
	}
	
	private void readyToSwipeThread(){
		
		// Setting the ready flag and broadcasting happen on a background thread, so magneticCard
		// goes on without waiting for them.
		Thread mReadyToSwipeThread = new Thread(){
			
			@Override
			public void run(){
				
				isReadyToSwipe = true;
				sendStickyIntent();
			}
		};
		
		mReadyToSwipeThread.start();
	}
	
	
	private void sendStickyIntent() {
		
		// Nothing is sent when the app object or its current intent is missing.
		if(mAppitAppOld != null){
			
			Intent mSticky = mAppitAppOld.getIntent();
			
			if(mSticky != null && Idm.getContext() != null){
				
				Idm.getContext().sendStickyBroadcast(mSticky);
			}
			
		}
	}

	public void sendData(byte[] msg) throws Exception  {
		
		System.out.println(TAG+"**********msg***********"+msg);
		
		// Each write waits 500 ms first, so an image of n chunks takes at least n half-seconds.
		Thread.sleep(500);
		writeData(msg);
		
		// The hex dump is built after the write and only goes to the log.
		String msg_hex = new String();
		
		for(int i = 0; i < msg.length; i++)
			msg_hex += StringUtil.toHexString(msg[i])+" ";
		
		System.out.println(TAG+"******SendMessageLog*******::"+msg_hex);
	}
	
	/**
	 * Method starts the card reading service and shows the swipe message on the device.
	 * @return String  : always empty.
	 */
	@Override
	public String magneticCard() {

		CardService cardService = new CardService();
		
		try{
			
			if(!Constants.isConnected){
				
				if(!connect()){
					
					cardService.setTrackone("");
					cardService.setTracktwo("");
					cardService.setTrackthree("");
					
					System.out.println(TAG+"isConnectDeviceImpl:"+Constants.isConnected);
					return "";
				}
			}
		
			readyToSwipeThread();
			
			// These static fields hand the open streams and adapter to the CardService service, so
			// they must be set before the service is started below.
			CardService.mInputStream = mInStream;
			CardService.mOutStream = mOutStream;

			CardService.mBtAdapter = mBluetoothSettingImpl.get_btAdapter();
		
			systemUtil = new SystemUtil(mAppitAppOld);
			
			// A service that is already running is stopped first, so it restarts with the streams
			// just assigned.
			if(systemUtil.isWorkedService("com.fenmevia.peripheral.impl.DLP25.CardService")){
				System.out.println(TAG+"**********on Service is running*******");
				mAppitAppOld.stopService(new Intent(mAppitAppOld, CardService.class));
			}
			
			System.out.println(TAG+"**********startService 0*******");
            // Should use this place to start service!!
            Intent startServiceIntent = new Intent(mAppitAppOld, CardService.class);
            mAppitAppOld.startService(startServiceIntent);
            System.out.println(TAG+"**********startService 1*******");
			
			// When getTrackone returns null or the empty literal, the device is told to show the
			// swipe prompt. Otherwise tracks one and two are copied and Global.swipedCard is set.
			if( (cardService.getTrackone() == null || cardService.getTrackone() == "") ){
				displayCardSwipeMessage();// send card display command to the device.
				 
			}else{
				Global.swipedCard = true;
				Track1Data = cardService.getTrackone();
				Track2Data = cardService.getTracktwo();
			}
			
		}catch(Exception disconnectException){
			// On any failure the tracks are blanked and the link is closed; the method still
			// returns an empty string.
			System.out.println(TAG+"******in side catch**************");
			cardService.setTrackone("");
			cardService.setTracktwo("");
			cardService.setTrackthree("");
			disconnect(false);
			disconnectException.printStackTrace();
		}
		
		return "";
	}
	
	
	@Override
	public String getTrack1Data() {
		 return Track1Data;
	}

	@Override
	public String getTrack2Data() {
		 return Track2Data;
	}
	
	
	
	/**
	 * Becomes true once the swipe thread runs and false after disconnect.
	 */
	@Override
	public boolean isReady() {
		
		return isReadyToSwipe;
	}

	@Override
	public boolean printAdvanced(String barcoVal) {
		
		return false;
	}

	@Override
	public boolean printImage(String imagePath) {
		
		if(!Constants.isConnected){
			
			if(!connect()){
				
				return false;
			}	
		}
		try{
		
			return imagePrint(imagePath);
			
		}catch (Exception disconnectException){
			
			HandyLogger.error(disconnectException);
			Constants.isConnected = false;
			disconnect(false);
		}
		
		return false;
	}
	
	
	/*
	 * Image print
	 * Convert input image to BMP format and print.
	 */
	private boolean imagePrint(String mpath){
		
		byte[] mCmd =null;
		
		try {
			// decodeFile returns null for an unreadable file; the NullPointerException that
			// follows in changeColorConfig is caught below and gives false.
			Bitmap bBitmap = BitmapFactory.decodeFile(mpath);
			bBitmap = changeColorConfig(bBitmap);
			// Four bytes per pixel matches the ARGB_8888 config that changeColorConfig returns.
			ByteBuffer by = ByteBuffer.allocate(bBitmap.getHeight() * bBitmap.getWidth() * 4);
			bBitmap.copyPixelsToBuffer(by);

			BmpFile bmpfile = new BmpFile(bBitmap.getWidth(), bBitmap.getHeight());
			imageData = bmpfile.getBmpFile(by);
			int size = calcSector(imageData);
					
			// Example: 20000 BMP bytes give sectorCount 3 and size 8000, so the chunks are
			// min(8000, 20000) = 8000, min(8000, 12000) = 8000, then min(8000, 4000) = 4000.
			for (curSector = 0; curSector < sectorCount; curSector++) {
				byte[] data = getBmpData(Math.min(size, imageData.length - curSector * DATA_MAX_LEN));
				mCmd = PocketPos.FramePack((byte)0x44, data, 0,data.length);
				sendData(mCmd);
			}
			return true;
		}catch(Exception halException){
			halException.printStackTrace();
		}
		return false;
	}
	
	private Bitmap changeColorConfig(Bitmap bBitmap){
		// An ARGB_8888 bitmap comes back unchanged, and RGB_565 is copied pixel by pixel into a
		// new ARGB_8888 bitmap. Any other config gives null, which makes imagePrint fail through
		// its catch.
		if(bBitmap.getConfig()==Bitmap.Config.ARGB_8888)
			return bBitmap;
		else if(bBitmap.getConfig()==Bitmap.Config.RGB_565){
			int w = bBitmap.getWidth();
			int h = bBitmap.getHeight();
			Bitmap argbBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  
			for (int i = 0; i < h; i++) {  
				for (int j = 0; j < w; j++) {  
					argbBitmap.setPixel(j, i, bBitmap.getPixel(j, i));
				} 
			}  
			return argbBitmap;
		}else
			return null;
	}
	
	/**
	 * Sets sectorCount and surplusLength and returns the size of a full chunk. Examples: 5000
	 * bytes give one sector of 5000, 16000 give two sectors of 8000, and 16001 give three. An
	 * empty array gives one sector of 8000, which imagePrint clamps to 0.
	 */
	private int calcSector(byte[] data) {
		int sectorSize = DATA_MAX_LEN;
		if (data.length <= DATA_MAX_LEN) {
			sectorCount = 1;
			surplusLength = data.length % DATA_MAX_LEN;
		} else {
			sectorCount = data.length / DATA_MAX_LEN;
			surplusLength = data.length % DATA_MAX_LEN;
			if (surplusLength > 0)
				sectorCount += 1;
		}
		if (sectorCount == 1 && surplusLength != 0)
			sectorSize = surplusLength;
		return sectorSize;
	}
	private byte[] getBmpData(int size) {
		// Builds an 8-byte header followed by size bytes of imageData, taken from offset curSector
		// * DATA_MAX_LEN. Byte 6 holds the 1-based chunk number and byte 7 the chunk total; both
		// are cast to byte, so counts above 127 turn negative.
		byte[] send_byte = new byte[size + 8];
		System.arraycopy(bmpCmd, 0, send_byte, 0, bmpCmd.length);
		send_byte[6] = (byte) (curSector + 1);
		send_byte[7] = (byte) sectorCount;

		System.arraycopy(imageData, curSector * DATA_MAX_LEN, send_byte, 8,
				size);
		
		return send_byte;
	}

	private String getImagePathFromSdcard(){
		
		return Environment.getExternalStorageDirectory().getAbsolutePath()+"/logo2.jpg";
		
	}
	
	
	
	/**
	 * This Device method and the others that follow, up to getDeviceConnectivityOptions, do no
	 * work and return fixed values.
	 */
	@Override
	public void stopFingerprintScanner() {
		
	}


	@Override
	public boolean activateLiceneses() {
		
		return false;
	}

	@Override
	public String deactiveLicenses() {
		return null;
	}
	
	@Override
	public void setMagneticCardCallback(IMagneticCardResponse m) {
		
	}

	@Override
	public String captureImageData() {
		return null;
	}

	@Override
	public String captureTemplateData() {
		return null;
	}
	
	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return "None";
	}

	@Override
	public String getImageData(String imageFormat) {
		return null;
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "";
	}
		
	/**
	 * Joins the signed decimal value of each byte with no separator, so {1, -2} gives "1-2". Null
	 * or empty input gives an empty string.
	 */
	public String getByteString(byte[] contentMSR){
		
		String str = "";
		
		if(contentMSR != null && contentMSR.length > 0){
			
			for(int i = 0; i < contentMSR.length; i++){
				
				str += contentMSR[i];
			}
		}
		
		return str;
	}
	
	private void displayCardSwipeMessage(){
		
		try{
			
			System.out.println(TAG+"***********displayMSR*************::"+"");
			
			// The display payload is built from an empty string with argument 30 and framed with
			// command byte 0x4f.
			byte[] bytes = PocketPos.convertDisplayData("", 30);
			
			System.out.println(TAG+"***********displayMSR*************::"+getByteString(bytes));
			
			byte[] bytesFrame = PocketPos.FramePack((byte) 0x4f, bytes, 0,
					bytes.length);
			
			System.out.println(TAG+"***********displayMSR*************::"+getByteString(bytesFrame));
			
			sendData(bytesFrame);
			
			// Set only after the frame is written, so a send failure leaves it unchanged.
			Global.msrDisplay = true;
		}catch(Exception sendDataException){
			
			sendDataException.printStackTrace();
		}
		
	}

	@Override
	public String getDeviceSerialNumber() {
		return null;
	}

	@Override
	public String getDeviceModel() {
		return null;
	}

	@Override
	public String[] getReturnMessg() {
		return null;
	}
	
	
	
	/**
	 * Returns false at the first character that is not an ASCII letter or digit; an empty string
	 * gives true.
	 */
	private boolean isCharOrNum(String str){
    	
    	boolean bln = true;
    	
    	for(int i = 0; i < str.length(); i++){
    		
    		char ch = str.charAt(i);
    		
    		if((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')){
    			
    			bln = true;
    		}else{
    			bln = false;
    			return bln;
    		}
    	}
    	
    	return bln;
    }

	/**
	 * printType picks the barcode kind. Type 5 takes letters and digits up to 19 characters after
	 * trimming; type 6 needs exactly 8 characters, type 2 exactly 13, type 3 exactly 12 and type 7
	 * exactly 8. These map to P200Commands type indexes 0 to 4. Connecting happens before the data
	 * is checked.
	 */
	@Override
	public boolean printBarCodeData(String barCodeData, int printType) {
		byte[] mCmd=null;

		try {
			
		if(!Constants.isConnected){
			
			if(!connect()){
				return false;
			}
		}
		
		if(barCodeData == null || barCodeData.trim().length()==0){
			return false;
		}
		
		 if(printType == 5 ){
			 
			 // Longer type-5 data is drawn as a 200 by 100 CODE_128 image, saved as a JPEG and
			 // sent through the image path.
			 if(barCodeData.trim().length()<=19){
				 
				 if(isCharOrNum(barCodeData)) {
					 mCmd = P200Commands.getBarcodePrintingCmd(0, barCodeData, "100");
				 }else {
					 return false;
				 }
			 } else {
				 // longer data is rendered to an image and printed as a bitmap
				 try {
					Bitmap bitmap = encodeAsBitmap(barCodeData, BarcodeFormat.CODE_128,200,100);
					return SaveIamge(bitmap) && bitmap != null;
				} catch (WriterException e) {
					e.printStackTrace();
				}
				
			}
				 
		 }else if(printType == 6) {
				 
				 if(barCodeData.length() != UPC_E_LEN) {
					return false; 
				 }
			 mCmd = P200Commands.getBarcodePrintingCmd(1, barCodeData, "100");
			 
			 
		 }else if(printType == 2) {

			 if(barCodeData.length() != EAN_13_LEN){
				 
				 return false;
			 }
				 
			 mCmd = P200Commands.getBarcodePrintingCmd(2, barCodeData, "100");
		 }else if(printType == 3) {

			 if(barCodeData.length() != UPC_A_LEN) {
				 return false;
			 }
				 
			 mCmd = P200Commands.getBarcodePrintingCmd(3, barCodeData, "100");
		 }else if(printType == 7) {

			 if(barCodeData.length() != EAN_8_LEN){
					 
				 return false;
			 }
				 
			 mCmd = P200Commands.getBarcodePrintingCmd(4, barCodeData, "100");
		 }

			// Any other printType leaves mCmd null and returns false without sending.
			if(mCmd != null) {
				sendData(mCmd);
				return true;
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns null for null contents, or when the writer rejects the data or format with
	 * IllegalArgumentException; WriterException reaches the caller.
	 */
	Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {
		if (contents == null) {
		return null;
		}
		Map<EncodeHintType, Object> hints = null;
		String encoding = guessAppropriateEncoding(contents);
		if (encoding != null) {
		hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, encoding);
		}
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result;
		try {
		result = writer.encode(contents, format, img_width, img_height, hints);
		} catch (IllegalArgumentException iae) {
		// Unsupported format
		return null;
		}
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
		int offset = y * width;
		for (int x = 0; x < width; x++) {
		// Each set module becomes opaque black and each unset one opaque white, stored row by row
		// in pixels.
		pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
		}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		
		return bitmap;
	}
	
	/**
	 * Any character above 0xFF asks for UTF-8; otherwise null leaves the writer's default
	 * character set in place.
	 */
	private static String guessAppropriateEncoding(CharSequence contents) {
		for (int i = 0; i < contents.length(); i++) {
				if (contents.charAt(i) > 0xFF) {
				return "UTF-8";
				}
			}
			return null;
		}
	
	/**
	 * Writes the bitmap as a JPEG at quality 10 under saved_images, named with a random number
	 * from 0 to 9999 and replacing any file of that name, then prints it through imagePrint. A
	 * failed write is only logged, and the print attempt still runs.
	 */
	private boolean SaveIamge(Bitmap finalBitmap) {
		int ran ;

		 String root = Environment.getExternalStorageDirectory().toString();
		 File myDir = new File(root + "/saved_images");
		        myDir.mkdirs();
		        Random generator = new Random();
		         ran = generator.nextInt(10000);
		 String fname = "Image-"+ ran+ ".jpg";
		        System.out.println(TAG+"************fname**************::"+fname);
		        File file = new File (myDir, fname);
		       if (file.exists ()) file.delete (); 
		 
		       try {
		           FileOutputStream out = new FileOutputStream(file);
		           finalBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
		           out.flush();
		           out.close();
		       } catch (Exception e) {
		           e.printStackTrace();
		       }
		      String printValue = myDir+"/"+fname;
		          return imagePrint(printValue);
		}
}
