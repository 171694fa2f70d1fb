/*
 * Drives one Bluetooth peripheral that works as a receipt printer, a fingerprint scanner and a
 * magnetic card reader, all over a single pair of streams. connect() opens the link through
 * BluetoothImpl and hands the same input and output streams to the fingerprint scanner wrapper,
 * the receipt printer and the card reader, so all three share one channel. Before each job the
 * device is switched into a mode by writing a reset and then a mode command. dMode records the
 * last mode, so enterFpsMode can skip the switch when the device is already there. Connection
 * state lives in the global Constants.isConnected, which most I/O failure paths clear before
 * disconnecting, and fingerprint capture reports its progress through WebConstants fields.
 */
package com.fenmevia.peripheral.impl.evolute;

import android.content.Intent;
import android.util.Base64;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.Device;
import com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner;
import com.fenmevia.peripheral.impl.evolutelib.HexString;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DeviceImpl implements Device {

	private String macAddress = null;
	private InputStream mInStream = null;
	private OutputStream mOutStream = null;

	private BluetoothImpl mBluetoothSettingImpl = null;
	private FingerprintScannerImpl mFingerprintScannerImpl = null;
	private MagneticCardImpl mMagneticCardImpl = null;
	/**
	 * Holds the template from the current capture. Each capture resets it to null, and the capture
	 * loop runs until it becomes non-null.
	 */
	private byte[] fingerPrintByteArray = null;

	private String Track1Data = "";
	private String Track2Data = "";
	private String response = "";
	public String printData = null;
	/**
	 * Static, so it is shared by all instances; the swipe thread sets it to true and disconnect
	 * clears it.
	 */
	private static boolean isReadyToSwipe = false;
	/**
	 * Last mode the device was switched to. It is null until connect() sets PRINTER, and
	 * enterFpsMode sends its reset and mode command only when this is not FPS.
	 */
	private DeviceMode dMode = null;
	private enum DeviceMode {FPS, PRINTER, MAGNETIC_CARD}
	private String TAG="APPIT:DeviceImpl:Evolute ";

	private FingerPrintScanner mFingerPrintScanner = null;

	private ReceiptPrinterImpl mReceiptPrinterImpl = null;
	private AppitAppOld mAppitAppOld = null;
	private String mac_code = null;
	
	/**
	 * Constructor
	 */
	public DeviceImpl(String macAdd) {
		HandyLogger.debug(":::DeviceImpl macAdd"+macAdd);
		
		this.macAddress = macAdd;
		/**
		 * Filling Bluetooth MAC address for connecting and disconnecting with MAC address
		 */
		mBluetoothSettingImpl = new BluetoothImpl(macAddress);
		// Each helper is built once here; the printer and the card reader get their streams only
		// later, in connect().
		mFingerprintScannerImpl = new FingerprintScannerImpl(macAddress);
		mReceiptPrinterImpl = new ReceiptPrinterImpl();
		mMagneticCardImpl = new MagneticCardImpl();
		this.mac_code=macAdd;
		// The cast needs Idm.getContext() to be an AppitAppOld at construction time, or a
		// ClassCastException is thrown.
		this.mAppitAppOld = (AppitAppOld)Idm.getContext();
	}

	@Override
	public boolean connect() {
		try {
			/**
			 * checking for already connected device
			 */
			if(!Constants.isConnected){
				/**
				 * connecting Bluetooth device
				 */
				Constants.isConnected = mBluetoothSettingImpl.connect();
				// Waits one second after opening the link before its streams are read.
				Thread.sleep(1000);

				HandyLogger.debug("DeviceImpl:isConnect:"+Constants.isConnected);
				/**
				 * if Bluetooth device is not connected then returning with false values
				 */
				if(!Constants.isConnected){
					HandyLogger.debug("isConnectBTIMPL1:"+Constants.isConnected);
					return Constants.isConnected;
				}
			}

			// Streams are fetched even when the link was already up, so every successful call
			// rebuilds the FingerPrintScanner wrapper around the current streams.
			mInStream=mBluetoothSettingImpl.getInStream();
			mOutStream=mBluetoothSettingImpl.getOutStream();
			if ((mInStream!=null) && (mOutStream!=null)) {
				HandyLogger.debug("DeviceImpl:isConnect: FILLING mFingerPrintScanner");
				mFingerPrintScanner = new FingerPrintScanner(mInStream, mOutStream, mFingerprintScannerImpl);
				if (mReceiptPrinterImpl!=null){
					mReceiptPrinterImpl.setInStream(mInStream);
					mReceiptPrinterImpl.setOutStream(mOutStream);
				}
				if (mMagneticCardImpl!=null){
					mMagneticCardImpl.setInStream(mInStream);
					mMagneticCardImpl.setOutStream(mOutStream);
				}
			} else {
				// Without both streams the link is of no use, so it is closed and reported as not
				// connected.
				mBluetoothSettingImpl.disconnect();
				Constants.isConnected = false;
			}

		} catch (Exception e) {
			// Any exception is only logged; the method then returns whatever Constants.isConnected
			// holds.
			HandyLogger.error(e);
		}
		// Set on every call, including failed ones, so the next fingerprint capture sends a reset
		// and the enter-FPS command first.
		dMode = DeviceMode.PRINTER;
		
		HandyLogger.debug("isConnectBTIMPL:"+Constants.isConnected);
		return Constants.isConnected;
	}


	@Override
	public String captureTemplateData() {
		// the timeout setting is given in seconds
		if(!StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))){
			// The setting is in seconds, so a value of 15 becomes 15000 here. A non-numeric value
			// makes Integer.valueOf throw NumberFormatException, which this method does not catch
			// because the try block starts further down.
			WebConstants.Device_Timeout=Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))*1000;
			HandyLogger.debug("::: WebConstants.Device_Timeout "+WebConstants.Device_Timeout);
		}
				
		/**
		 * start the device timeout.
		 */
		WebConstants.Device_Timeout_Start=System.currentTimeMillis();
		// Resets the shared status before capturing: 2 marks a lost link, and a value of 1 after
		// the loop makes the capture return null.
		WebConstants.scanSafetyResult=0;
		WebConstants.scanComplete=false;
		
		String Template_ImageData = null;
		
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		
		try {
			fingerPrintByteArray = null;
		
			// Unlike captureImageData, this method does not connect by itself, so connect() must
			// have succeeded first.
			if (!Constants.isConnected) {
				WebConstants.scanSafetyResult=2;
				return null;
			}
			// Loops until a template arrives, the timeout check reports expiry, or the scan is
			// cancelled. Each pass re-checks the link, switches to fingerprint mode if needed,
			// sends a fresh enroll command and waits in waitForTemplate.
			while (!WebUtils
					.timeDifferenceSeconds(
							WebConstants.Device_Timeout_Start,
							WebConstants.Device_Timeout,"fp")
						&& !WebUtils.scanCancelled(Idm.getContext())
						&& fingerPrintByteArray == null) {
				HandyLogger.debug("looping...");
				if (!Constants.isConnected) {
					WebConstants.scanSafetyResult=2;
					return null;
				}

				enterFpsMode();
				
				// Each call advances the command's rolling counter, so consecutive passes send
				// different commands.
				byte[] finger_scan_bytes = mFingerprintScannerImpl.getEnrollCommand();
				HandyLogger.debug(TAG +"captureISO command for IMPRESS: " + HexString.bufferToHex(finger_scan_bytes));
		
				// Discards bytes left unread from earlier exchanges before the new command is
				// written.
				flushInstream();
				Thread.sleep(500);
				try {
					// Only an IOException aborts the capture. Other exceptions and Errors are
					// logged, and the pass goes on to wait for a template.
					writeData(finger_scan_bytes);
				} catch (IOException e) {
					HandyLogger.debug(":::writeData IOException");
					HandyLogger.debug("NOT CONNECTED writeData:");
					Constants.isConnected = false;
					disconnect(false);
					HandyLogger.error(e);
					return null;
				}catch(Error er){
					HandyLogger.debug(":::writeData Error");
				}catch(Exception err) {
					HandyLogger.debug(":::writeData Exception");
				}
				
		
				fingerPrintByteArray = waitForTemplate();
				HandyLogger.debug("loop end...");
			}
			// Set before the result is checked; deviceTimeoutHandler polls this flag.
			WebConstants.scanComplete=true;
			if (fingerPrintByteArray == null || 1==WebConstants.scanSafetyResult) {
				HandyLogger.debug(TAG + "Response from IDFYR is null");
				return null;
			}
			HandyLogger.debug(TAG + "Response from IDFYR:" + HexString.bufferToHex(fingerPrintByteArray));
			// Base64 encode data
			Template_ImageData = Base64.encodeToString(fingerPrintByteArray, Base64.NO_WRAP);
			
		} catch (Exception e) {
			WebConstants.scanComplete=true;
			HandyLogger.error(e);
		}
	
		//DecodingBase64ToTheFile
		if(!StringUtil.isEmpty(WebUtils.getSharedPreferencesString("WebTemp", "WebData", Idm.getContext()))){
			// When the WebData entry of the WebTemp preferences is non-empty, the encoded template
			// is also decoded into a file.
			AppitUtils.decodeBase64ToFile(Template_ImageData, "single_fingerprint", "iso");
		}
		return Template_ImageData;
	}
	
	private void deviceTimeoutHandler() {
		HandyLogger.debug(":::deviceTimeoutHandler");
		while(!WebConstants.scanComplete && 
					!WebUtils.timeDifferenceSeconds(WebConstants.Device_Timeout_Start, WebConstants.Device_Timeout, "fp")){
			//Waiting for fingerScan to complete...
		}
		if(1==WebConstants.scanSafetyResult || WebUtils.scanCancelled(Idm.getContext())){
			disconnect(true);
		}
	}

	@Override
	public boolean disconnect(boolean retVal) {
		HandyLogger.debug(":::disconnect IMPRESS isReadyToSwipe "+ isReadyToSwipe + ":::Constants.isConnected:"+Constants.isConnected);

		// With retVal true, the device is first put back into print mode and reset, then given two
		// seconds before the link is closed. With false the link closes at once, which is what the
		// I/O failure paths in this class use.
		if (retVal) {
			try {
				if(mInStream!=null){
					enterPrintMode();
					reset();
					try {
						Thread.sleep(2000);
					} catch (Exception e) {}

				}
			} catch (Exception e) {
				HandyLogger.error(e);
				HandyLogger.debug(":::Exception disconnect");
			}
			
		}

		if(mBluetoothSettingImpl != null){
			mBluetoothSettingImpl.disconnect();
		}
		isReadyToSwipe = false;
		Constants.isConnected = false;
		return false;
	}


	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> deviceList) {
		return mBluetoothSettingImpl.listPairedDevices(deviceList);
	}


	@Override
	public boolean print(String dataToPrint) {
		boolean IsDataPrinted = false;
		try {
			// Pads the text before connecting, so printData is set even when the connection then
			// fails.
			setPrintingData(dataToPrint);
			if(!Constants.isConnected) {
						if (!this.connect()) return false;
		    }

			enterPrintMode();

			IsDataPrinted = mReceiptPrinterImpl.print(printData);
			// A successful print returns without a reset; only a failed print is followed by a
			// reset.
			if (IsDataPrinted) return IsDataPrinted;

			try {
				reset();
			} catch (IOException IoEor) {
				Constants.isConnected = false;
				disconnect(false);
				HandyLogger.error(IoEor);
				return false;
			}
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		return IsDataPrinted;
	}


	/**
	 * Writes the whole buffer and flushes it, and does nothing when there is no output stream.
	 * Only IOException reaches the caller; other exceptions and Errors are logged and swallowed.
	 */
	private void writeData(byte[] buf) throws IOException {

		HandyLogger.debug(":::writeData");
		try {
			if (mOutStream != null) {
				mOutStream.write(buf);
				mOutStream.flush();
			}
		}catch(IOException ioe) {
			throw ioe;
		}catch(Exception err) {
			HandyLogger.debug(":::writeData Exception");
		}catch(Error er){
			HandyLogger.debug(":::writeData Error");
		}

	}

	/**
	 * Takes only what is already buffered. The array is sized from available(), so it is empty
	 * when nothing has arrived, and the method returns null when there is no input stream.
	 */
	private byte[] readData() throws IOException {
		byte[] data = null;

		if (mInStream != null) {
			data = new byte[mInStream.available()];
			if (mInStream.available() > 0) {
				mInStream.read(data);
			}
		}

		return data;
	}

	private void flushInstream() {

		HandyLogger.debug(":::flushInstream");
		try {
			// Skips every byte reported as available. An IOException counts as a lost link and
			// closes the connection.
			if (mInStream != null && mInStream.available() > 0) {
				mInStream.skip(mInStream.available());
			}
		} catch (IOException e) {
			HandyLogger.debug(":::flushInstream IOException");
			Constants.isConnected = false;
			disconnect(false);
			HandyLogger.error(e);
		} catch(Error er){
			HandyLogger.debug(":::flushInstream Error");
		}catch(Exception err) {
			HandyLogger.debug(":::flushInstream Exception");
		}
	}   

	/**
	 * Does nothing when the device is already in FPS mode. Otherwise it resets, sends the
	 * enter-FPS command with a two-second wait, and marks the mode as FPS whatever the reply.
	 */
	private void enterFpsMode() {
		if(DeviceMode.FPS != dMode) {

			try {
				// Reset
				reset();
			} catch (IOException e) {
				Constants.isConnected = false;
				disconnect(false);
				HandyLogger.error(e);
				return;
			}

			byte[] enterFpsMode = mFingerprintScannerImpl.enterFPSCommand();
			byte[] response = sendData(enterFpsMode, true, 2000);

			if (response != null) {
				HandyLogger.debug(TAG +" response from enterFPSMode command:" + HexString.bufferToHex(response));
			}
			dMode = DeviceMode.FPS;
		}

	}

	/**
	 * Delegates to the wrapper built in connect(). A missing wrapper or any exception counts as a
	 * lost link and returns null; the capture loop then stops at its next connection check with
	 * status 2.
	 */
	private byte[] waitForTemplate() {
		try {
			if(mFingerPrintScanner==null){
				HandyLogger.debug("::: waitForTemplate mFingerPrintScannerNULL");
				Constants.isConnected = false;
				this.disconnect(false);
				return null;
			}
			return mFingerPrintScanner.startFPScanner();
		}catch(Exception err){
			HandyLogger.debug(":::waitForTemplate Exception"+ err);
			Constants.isConnected = false;
			disconnect(false);
			HandyLogger.error(err);
			return null;
		}

	}



	/**
	 * Sends the reset bytes and waits one second before draining the reply. Exceptions raised
	 * inside are caught and logged here.
	 */
	private void reset() throws IOException {
		byte [] rest_bytes = HexString.getResetBytes();

		try {

			HandyLogger.debug(TAG + "Rest command:"
					+ HexString.bufferToHex(rest_bytes));

			byte[] response = sendData(rest_bytes, true, 1000);

			if (response != null) {
				HandyLogger.debug(TAG + "Response from rest command:" + HexString.bufferToHex(response));
			}

			HandyLogger.debug("TAG: inRest");

		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}


	/**
	 * Resets, writes the enter-print command without reading a reply, then waits two seconds
	 * before marking PRINTER. Returns false only when the reset throws IOException.
	 */
	private boolean enterPrintMode() {

		try {
			reset();
		} catch (IOException e) {
			Constants.isConnected = false;
			disconnect(false);
			HandyLogger.error(e);
			return false;
		}
		String s = " EnterPrint MODE ";
		byte [] enterPrintMode_bytes = new byte[] { (byte) 0x8a, (byte) 0xc9, (byte) 0x92, (byte) 0x04, (byte) 0x5f };

		byte[] response = sendData(enterPrintMode_bytes, false,0);	
		
		HandyLogger.debug(s + response);

		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			HandyLogger.error(e);
		}
		dMode = DeviceMode.PRINTER;
		return true;
	}

	// the data read back is discarded; always returns null
	private byte[] sendData(byte[] buf, boolean read,long sleep) {
		// Flushes pending input first, so bytes from earlier exchanges are not read back after
		// this write.
		flushInstream();
		try {
			writeData(buf);
		} catch (IOException e) {
			Constants.isConnected = false;
			disconnect(false);
			HandyLogger.error(e);
			return null;
		}
		// With read set, waits for the given milliseconds and then drains whatever has arrived; a
		// read failure closes the link.
		if(read) {
			try {
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					HandyLogger.error(e);
				}
				readData();
			} catch (IOException e) {
				Constants.isConnected = false;
				disconnect(false);
				HandyLogger.error(e);
			}
		}
		return null;
	}


	/**
	 * Appends five lines, each a newline followed by spaces. A null argument yields text starting
	 * with "null", because string concatenation turns null into that word.
	 */
	private void setPrintingData(String data){
		printData = data;
		// trailing blank lines to feed the paper
		printData = printData + "\n               ";
		printData = printData + "\n               ";
		printData = printData + "\n               ";
		printData = printData + "\n               ";
		printData = printData + "\n               ";
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "BT";
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return "ISOTEMPLATE";
	}

	@Override
	public String captureImageData() {
		// the timeout setting is given in seconds
		if(!StringUtil.isEmpty(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))){
			// Same seconds-to-milliseconds conversion as in captureTemplateData, for example 20
			// becomes 20000.
			WebConstants.Device_Timeout=Integer.valueOf(AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", ""))*1000;
			HandyLogger.debug("::: WebConstants.Device_Timeout "+WebConstants.Device_Timeout);
		}
		
		/**
		 * start the device timeout.
		 */
		WebConstants.Device_Timeout_Start=System.currentTimeMillis();
		WebConstants.scanSafetyResult=0;
		WebConstants.scanComplete=false;

		String Template_ImageData = null;
		
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		
		try {
			fingerPrintByteArray = null;
			
			// Unlike captureTemplateData, this connects first. connect() also sets dMode to
			// PRINTER, so the first pass sends the reset and the enter-FPS command again.
			boolean isConnect = connect();
			
			if (!isConnect) {
				HandyLogger.debug("NOT CONNECTED Constants.isConnected:"+Constants.isConnected);
				return null;	
			} 

			while (!WebUtils
					.timeDifferenceSeconds(
							WebConstants.Device_Timeout_Start,
							WebConstants.Device_Timeout,"fp")
						&& !WebUtils.scanCancelled(Idm.getContext())
						&& fingerPrintByteArray == null) {
				HandyLogger.debug("looping...");
				if (!Constants.isConnected) {
					WebConstants.scanSafetyResult=2;
					return null;
				}
				enterFpsMode();
				
				byte[] finger_scan_bytes = mFingerprintScannerImpl.getEnrollCommand();
				HandyLogger.debug(TAG +"captureISO command for IMPRESS: " + HexString.bufferToHex(finger_scan_bytes));

				// Flush inputstream
				flushInstream();
				Thread.sleep(500);
								
				
				try {
					writeData(finger_scan_bytes);
				} catch (IOException e) {
					HandyLogger.debug(":::writeData IOException");
					HandyLogger.debug("NOT CONNECTED writeData:");
					Constants.isConnected = false;
					disconnect(false);
					HandyLogger.error(e);
					return null;
				}catch(Error er){
					HandyLogger.debug(":::writeData Error");
				}catch(Exception err) {
					HandyLogger.debug(":::writeData Exception");
				}
			
				fingerPrintByteArray = waitForTemplate();
				HandyLogger.debug("loop end...");
			}
			// The link can be down here only when the loop ended on timeout or cancel after a
			// failure; otherwise the connection check inside the loop returns first with status 2.
			if(!Constants.isConnected){
				WebConstants.scanSafetyResult=4;
			}

			WebConstants.scanComplete=true;
			if (fingerPrintByteArray == null || 1==WebConstants.scanSafetyResult) {
				HandyLogger.debug(TAG + "Response from IDFYR is null");
				return null;
			}

			HandyLogger.debug(TAG + "Response from IDFYR:" + HexString.bufferToHex(fingerPrintByteArray));
			// Base64 encode data
			Template_ImageData = Base64.encodeToString(fingerPrintByteArray, Base64.NO_WRAP);
		} catch (Exception e) {
			WebConstants.scanComplete=true;
			HandyLogger.error(e);
		}
		return Template_ImageData;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean printImage(String base64printData) {
		return false;
	}

	@Override
	public boolean printBarCodeData(String barcodeData,
			int BarCodeType) {
		
		boolean IsDataPrinted = false;
		// Connects before validating the text, so an empty barcode still opens the link and then
		// returns false.
		if(!Constants.isConnected) {
			IsDataPrinted = this.connect();
			if (!IsDataPrinted) return false;
		}

		if (barcodeData == null  || barcodeData.trim().length() == 0) return false;
		
		// The length limits below check the trimmed length but cut the untrimmed text. For type 4,
		// a 30-character value keeps its first 25 characters, leading spaces included.
		enterPrintMode();

		// truncate to 25 characters
		if (BarCodeType == 4 && barcodeData.trim().length() >= 26)
			barcodeData = barcodeData.substring(0,25);
		// truncate to 12 characters
		if (BarCodeType == 1 && barcodeData.trim().length() >= 13)
			barcodeData = barcodeData.substring(0,12);

		IsDataPrinted = mReceiptPrinterImpl.printBarcode(barcodeData,BarCodeType);

		// Only a failed barcode print is followed by a reset.
		if (!IsDataPrinted) {
			try {
				reset();
			} catch (IOException e) {
				Constants.isConnected = false;
				disconnect(false);
				HandyLogger.error(e);
			}
		}
		System.out.println("APPIT:AppItService:data::" + IsDataPrinted);
		return IsDataPrinted;
	}

	@Override
	public boolean activateLiceneses() {
		return Constants.isConnected;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String deactiveLicenses() {
		return null;
	}

	@Override
	public boolean printAdvanced(String commandData) {
		return false;
	}

	@Override
	public String getDeviceModel() {
		return null;
	}

	@Override
	public String getDeviceSerialNumber() {
		return null;
	}
	
	@Override
	public String getImageData(String cameraType) {
		
		return null;
	}

	@Override
	public void setMagneticCardCallback(IMagneticCardResponse response) {

	}

	@Override
	public void stopFingerprintScanner(){

	}

	@Override
	public String magneticCard(){
		try {
			// When connecting fails, the stored response and tracks become null and an empty
			// string is returned, not null.
			if (!Constants.isConnected) {
				if (!connect()) {
					response=null;
					Track1Data=null;
					Track2Data=null;
					System.out.println("isConnectDeviceImpl:"+Constants.isConnected);
					return "";
				}
			}
			// Resets before reading. The swipe thread is started before the read call, so its
			// broadcast can run alongside it.
			reset();		
			if (mMagneticCardImpl != null) {
				readyToSwipeThread();
				response = mMagneticCardImpl.readMagneticStripTrackData();
				System.out.println("APPIT:DeviceImpl:magnetic_card response::" + response);
				Track1Data = mMagneticCardImpl	.getData("Track1");
				Track2Data = mMagneticCardImpl 	.getData("Track2");
			}
		} catch (IOException e) {
			response=null;
			Track1Data=null;
			Track2Data=null;
			disconnect(false);
			System.out.println(TAG + "******IOException *************" + e);
		}
		
		// Error texts close the link, yet the response is still returned to the caller after the
		// track trimming below.
		if(response!=null && !response.isEmpty()){
			if (response.contains("Swipe Error") || response.contains("LRC ERROR")) {
				System.out.println(TAG + "*******response error **********::" + response );
				disconnect(false);
			}

			// strip the first 10 characters of each track
			if(Track1Data!=null && Track1Data.length() >= 10 && !response.contains("Swipe Error \uFFFD"))
			{
				// A track shorter than 10 characters is left as it is.
				Track1Data = Track1Data.substring(10);
				System.out.println("APPIT:APPITService:track1Data::"+ Track1Data.length());
			}

			// Track 2 follows the same rule: a 25-character track keeps its last 15 characters.
			// Trimming is skipped when the response contains the Swipe Error text followed by the
			// replacement character U+FFFD.
			if(Track2Data!=null && Track2Data.length() >= 10 && !response.contains("Swipe Error \uFFFD"))
			{
				Track2Data = Track2Data.substring(10);
				System.out.println("APPIT:APPITService:track2Data::"+ Track2Data.length());
			}

			return response;
		}

		// A null or empty response gives null; after an IOException the tracks are null as well.
		return null;
	}

	@Override
	public String getTrack1Data(){
		
		return Track1Data;
	}

	@Override
	public String getTrack2Data(){
		return Track2Data;
	}
	
	@Override
	public String[] getReturnMessg() {
		return mMagneticCardImpl.getReturnMsg();
	}
 
	/**
	 * Sets the static swipe flag on a new thread and, outside the web application, sends the
	 * sticky broadcast from that thread.
	 */
	private void readyToSwipeThread(){
		new Thread() {
			public void run() {

				isReadyToSwipe=true;
				if(WebConstants.WEB_APPLICATION){
					//we are using web app
				}else
					//sendStickyIntent defined below
					sendStickyIntent();

			}
		}.start();
	}

	/**
	 * Rebroadcasts the intent held by the application object as a sticky broadcast. Nothing is
	 * sent when either the intent or the context is missing.
	 */
	private void sendStickyIntent() {
		Intent in = null;

		if (mAppitAppOld != null) {
			in = mAppitAppOld.getIntent();
		}

		if (in != null && Idm.getContext() != null) {
				Idm.getContext().sendStickyBroadcast(in);
			}
		}


		private void errorMsg ()
		{
	}
}
