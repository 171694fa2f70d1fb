/*
 * Base class for a fingerprint scanner reached over a Bluetooth link. connect opens the link
 * through a BluetoothImpl and, once connected, arms one of two timers depending on the auto-reset
 * flags. The scheduled-scan timer calls startNewScan, which reconnects and calls the capture hook;
 * the other timer later closes the link through resetForNewFingerPrint. Captured bytes are kept in
 * fingerPrintByteArray or imageString and returned Base64-encoded. isConnected is shared state
 * written by connect, disconnect, setDeviceStreams and setMessage, and setMessage also forwards
 * status codes to the registered Handler.
 */
package com.fenmevia.peripheral.impl.common;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.ArrayAdapter;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.StreamUtils;
import com.fenmevia.peripheral.FingerprintScanner;
import com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public abstract class FingerprintScannerImplBase implements FingerprintScanner {
	
    /**
     * Key under which the message text is stored in the Bundle that setMessage posts to the
     * handler.
     */
    private static final String TOAST = "Message";
    /**
     * Pause in milliseconds that resetForNewFingerPrint waits after disconnecting.
     */
    private static final long NEW_FP_DELAY = 1000;
    private static final String TAG = "FingerprintScanner";
    private BluetoothImpl btSettings = null;
    private String macAddress = null;
    private Handler connectHandler = null;
    public boolean isConnected = false;
    /**
     * Created in setDeviceStreams only when both streams are set; disconnect calls FPReset on it.
     */
    protected com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner fingerPrintScanner;
    /**
     * Latest template bytes; getTemplateData consumes and clears them, so each template is
     * returned only once.
     */
    protected byte[] fingerPrintByteArray = null;
	public boolean isAutoReset = false;
	public boolean isAutoResetForNoScheduleScan = false;
	public Timer autoScanResetTimer;
	public String imageString = null;
	public String DEVICE_NAME = "AMDL";
	protected InputStream inStream = null;
	protected OutputStream outStream = null;
	// Variable for delaying scan reset
	public long DEVICE_RESET_TIME = 3600000;
	/**
	 * Timer created by scheduleNewTaskForNoAutoScan to close the link later.
	 */
	private Timer scheduleTaskTimerForNoAutoScan = null ;
	public static boolean inUse = true;

	
	/**
	 * Builds the Bluetooth helper from macAddress, which is still null here; setDeviceAddress
	 * replaces it with one bound to the given address.
	 */
	public FingerprintScannerImplBase(String fingerprintType) {
		btSettings = new BluetoothImpl(macAddress);
	}
	
	public void setDeviceAddress(String dAddress) {
		this.macAddress = dAddress;
		btSettings = new BluetoothImpl(dAddress);
	}

	/**
	 * The link is opened only when not already connected, and enable runs after a successful open.
	 * The timer step runs on every call, so repeated calls rearm the reset. When both flags are
	 * set, the scheduled scan wins over the no-schedule reset. Any exception clears isConnected,
	 * so the method returns false.
	 */
	public boolean connect(){
		try{
			if(!isConnected)
			{
				isConnected = btSettings.connect();
				if(isConnected){
					enable();
				}
			}
		if(isConnected && getAutoReset()){
			scheduleNewTask();
		} else if(getAutoResetForNoScheduleScan() && isConnected){
			scheduleNewTaskForNoAutoScan();
		}
		} catch (Exception e) {
			HandyLogger.error(e);
			isConnected = false;
		}
		return isConnected;
	}
	
	/**
	 * Arms the same timers as connect without touching the link, and does nothing while
	 * disconnected.
	 */
	public void autoReset(){
		try {
			if(isConnected && getAutoReset()){
				scheduleNewTask();
			} else if(getAutoResetForNoScheduleScan() && isConnected){
				scheduleNewTaskForNoAutoScan();
			}
		} catch(Exception e){
			HandyLogger.error(e);
		}
	}
	
	/**
	 * Always returns false. The scanner reset runs first and any exception is logged, including
	 * the NullPointerException when fingerPrintScanner was never created. The Bluetooth link is
	 * still closed afterwards.
	 */
	public boolean disconnect() {
		try{
			fingerPrintScanner.FPReset();
		}catch (Exception e) {
			HandyLogger.error(e);
		}
		btSettings.disconnect();
		isConnected = false;
		return isConnected;
	}

	/**
	 * Stops scheduled scanning and cancels any pending scan timer, then disconnects and waits
	 * NEW_FP_DELAY. It returns false only if this sequence throws.
	 */
	public boolean disable(){
		isAutoReset = false;
		try{
			if (autoScanResetTimer != null) {
				autoScanResetTimer.cancel();
			}
			resetForNewFingerPrint();
			return true;
		}catch(Exception e){
			HandyLogger.error(e);
			return false;
		}
	}

	/**
	 * The format argument is ignored, and null is returned when no template is pending. A
	 * delivered template also cancels the pending scheduled scan.
	 */
	public String getTemplateData(String format){
		String templateData = null;
		if(fingerPrintByteArray != null){
			templateData = Base64.encodeToString(fingerPrintByteArray, Base64.NO_WRAP);
			fingerPrintByteArray = null;
			if(getAutoReset() && autoScanResetTimer != null){
				autoScanResetTimer.cancel();
			}
		}
		return templateData;
	}

	/**
	 * Called by disable and by the no-schedule timer. The caller blocks for 1000 ms after the link
	 * closes, and an interruption during the sleep is only logged.
	 */
	private void resetForNewFingerPrint() {
		HandyLogger.debug("In resetForNewFingerPrint");
		try {
			disconnect();
			Thread.sleep(NEW_FP_DELAY);
		} catch (Exception e) {
			HandyLogger.error(e);
		}
	}

	public void captureTemplateData(){}
	
	public void captureImageData(){
		
	}
	
	/**
	 * Closes the link before returning the last encoded image, so a later capture needs connect
	 * again. Returns null if setImageTemplate never succeeded.
	 */
	public String getImageData(String format){
			disconnect();
		return(imageString);
	}
	
	public int getStatus(){
		return 0;
	}
	/**
	 * On failure it reports code 7 through setMessage and keeps the previous imageString.
	 */
	public void setImageTemplate(byte[] fpByteArray) {
		try {
			imageString = Base64.encodeToString(fpByteArray, Base64.NO_WRAP);
		} catch (Exception e) {
			setMessage(7, "Fingerprint capture failed, please try again!");
			HandyLogger.error(e);
		}
	}
	
	/**
	 * Writes the bytes to test.png at the external storage root, recreating the file each time,
	 * and reports code 7 on success. Nothing is written when the storage is read-only or not
	 * mounted.
	 */
	public void createFPImage(byte[] data ) {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			String sdCard = Environment.getExternalStorageDirectory().toString();
			File pFile = new File(sdCard, "test.png");
			try {
				if (pFile.exists()) {
					pFile.delete();
					pFile.createNewFile();
				} else {
					pFile.createNewFile();
				}
			} catch (IOException e) {
				HandyLogger.error(e);
			}

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(pFile);
			} catch (FileNotFoundException e) {
				HandyLogger.error(e);
			}
			try {
				if (fos != null) {
					fos.write(data);

					fos.flush();
					fos.close();
					setMessage(7, "Image Created");
				}
			} catch (IOException e) {
				HandyLogger.error(e);
			} finally {
				StreamUtils.close(fos);
			}
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is we can neither read nor write
		}

	}
	
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter) {
		new BluetoothImpl(macAddress);
		return null;
	}
	public void setHandler(Handler fpHandler) {
		this.connectHandler = fpHandler;
	}
	
	/**
	 * Result 1 builds the scanner object over the streams set by the subclass and marks the
	 * scanner connected; if either stream is missing, it disconnects instead. Result 2 marks it
	 * disconnected, and any other value changes nothing.
	 */
	public void setDeviceStreams(int connectionResult) {
		if (connectionResult == 1) {
			if(inStream != null && outStream != null){
				fingerPrintScanner = new FingerPrintScanner(inStream, outStream, this);
				isConnected = true;
			} else {
                disconnect();
			}
		} else if (connectionResult == 2) {
			isConnected = false;
		}
	}

	/**
	 * Codes 1 and 4 mark the scanner connected (1 also calls enable), and code 2 marks it
	 * disconnected. Every code is then posted to the handler with the text under TOAST, and
	 * nothing is posted when no handler is set.
	 */
	public void setMessage(int resource, String message) {
		if (resource == 1) {
			enable();
			isConnected = true;
		} else if (resource == 2) {
			isConnected = false;
		} else if (resource == 4) {
			isConnected = true;
		}
		if (connectHandler != null) {
			Message msg = connectHandler.obtainMessage(resource);
			Bundle bundle = new Bundle();
			bundle.putString(TOAST, message);
			msg.setData(bundle);
			connectHandler.sendMessage(msg);
		}
	}
	public void setAutoReset(boolean autoReset) {
		isAutoReset = autoReset;
	}
	public boolean getAutoReset() {
		return isAutoReset;
	}
	/**
	 * Replaces any pending scan timer, so only one scan is pending at a time on this path. With
	 * DEVICE_RESET_TIME at 3600000 ms, the scan fires one hour later.
	 */
	public void scheduleNewTask(){
		HandyLogger.debug("FingerprintScannerScheduled new Task");
		if (autoScanResetTimer != null) {
			autoScanResetTimer.cancel();
		}
		autoScanResetTimer = new Timer();
	    autoScanResetTimer.schedule(new StartFPScanner(), DEVICE_RESET_TIME);
	}
	
	/**
	 * Runs on the Timer's own background thread, not on the thread that scheduled it.
	 */
	class StartFPScanner extends TimerTask{
		public void run() {
			startNewScan();
		}
	}
	
	/**
	 * Capture starts only after a successful connect. connect arms a new timer while auto reset is
	 * on, so scheduled scans keep repeating.
	 */
	public void startNewScan(){
		if(connect()){
			captureTemplateData();
		}
	}
	
	public void reset(){}

	public void setAutoResetForNoScheduleScan(boolean autoReset) {
		isAutoResetForNoScheduleScan = autoReset;
	}
	
	public boolean getAutoResetForNoScheduleScan() {
		return isAutoResetForNoScheduleScan;
	}
	
	 /* 
	  * To Schedule the task for no Auto Scan Reset
	  */
	public void scheduleNewTaskForNoAutoScan() {
		// Fires once after 10 * 1000 = 10000 ms. Each call creates a new Timer.
		scheduleTaskTimerForNoAutoScan = new Timer();
		scheduleTaskTimerForNoAutoScan.schedule(new ResetFPScannerToNoScheduleScan(), 10 * 1000);
	}

	/*
	 * This timer is used to reset the FP scanner
	 */
	class ResetFPScannerToNoScheduleScan extends TimerTask {
		public void run() {
			resetForNewFingerPrint();
		}
	}
	/**
	 * Properties text where each line is key=command, and the keys are the accepted timeout
	 * strings. CrcCommandWithTimeOut loads it on first use.
	 */
	private static final String CRC_COMMANDS = "1=210C0000010000010100FF3801006E004B\n" + 
			"2=210C0000020000010100FF3801006EFA33\n" + 
			"600=210C0000580200010100FF3801006EA5FE\n" + 
			"1200=210C0000b00400010100FF3801006E9148\n" + 
			"1800=210C0000080700010100FF3801006E3D2D\n" + 
			"2400=210C0000600900010100FF3801006EE858\n" + 
			"3000=210C0000b80b00010100FF3801006EAEBC\n" + 
			"3600=210C0000100e00010100FF3801006E80FF\n" + 
			"4200=210C0000681000010100FF3801006EFE4B\n" + 
			"4800=210C0000c01200010100FF3801006E2A14\n" + 
			"5400=210C0000181500010100FF3801006E1C32\n" + 
			"6000=210C0000701700010100FF3801006EB7A0\n" + 
			"6600=210C0000c81900010100FF3801006E204D\n" + 
			"7200=210C0000201c00010100FF3801006EDB4A\n" + 
			"7800=210C0000781e00010100FF3801006E3727\n" + 
			"8400=210C0000d02000010100FF3801006E0632\n" + 
			"9000=210C0000282300010100FF3801006E7F13\n" + 
			"9600=210C0000802500010100FF3801006E9EE1\n" + 
			"10200=210C0000d82700010100FF3801006E728C\n" + 
			"10800=210C0000302a00010100FF3801006EC2C1\n" + 
			"11400=210C0000882c00010100FF3801006E1E66\n" + 
			"12000=210C0000e02e00010100FF3801006EB5F4\n" + 
			"12600=210C0000383100010100FF3801006E5E0C\n" + 
			"13200=210C0000903300010100FF3801006E8A53\n" + 
			"13800=210C0000e83500010100FF3801006E2939\n" + 
			"14400=210C0000403800010100FF3801006E4C30\n" + 
			"15000=210C0000983a00010100FF3801006E0AD4\n" + 
			"15600=210C0000f03c00010100FF3801006E94EB\n" + 
			"16200=210C0000483f00010100FF3801006E388E\n" + 
			"16800=210C0000a04100010100FF3801006EC6AD\n" + 
			"17400=210C0000f84300010100FF3801006E2AC0\n" + 
			"18000=210C0000504600010100FF3801006E0483\n" + 
			"18600=210C0000a84800010100FF3801006E462A\n" + 
			"19200=210C0000004b00010100FF3801006ED71A\n" + 
			"19800=210C0000584d00010100FF3801006E0EDA\n" + 
			"20400=210C0000b04f00010100FF3801006E0FC1\n" + 
			"21000=210C0000085200010100FF3801006EC109\n" + 
			"21600=210C0000605400010100FF3801006E5F36\n" + 
			"22200=210C0000b85600010100FF3801006E19D2\n" + 
			"22800=210C0000105900010100FF3801006EF605\n" + 
			"23400=210C0000685b00010100FF3801006E60C2\n" + 
			"24000=210C0000c05d00010100FF3801006E8130\n" + 
			"24600=210C0000186000010100FF3801006EED2F\n" + 
			"25200=210C0000706200010100FF3801006E46BD\n" + 
			"25800=210C0000c86400010100FF3801006E9A1A\n" + 
			"26400=210C0000206700010100FF3801006EDE6E\n" + 
			"27000=210C0000786900010100FF3801006E4CE4\n" + 
			"27600=210C0000d06b00010100FF3801006E98BB\n" + 
			"28200=210C0000286e00010100FF3801006E5EE9\n" + 
			"28800=210C0000807000010100FF3801006E62C5\n" + 
			"29400=210C0000d87200010100FF3801006E8EA8\n" + 
			"30000=210C0000307500010100FF3801006EFF71\n" + 
			"30600=210C0000887700010100FF3801006E167B\n" + 
			"31200=210C0000e07900010100FF3801006EC30E\n" + 
			"31800=210C0000387c00010100FF3801006E7FF6\n" + 
			"32400=210C0000907e00010100FF3801006EABA9\n" + 
			"33000=210C0000e88000010100FF3801006EF6B2\n" + 
			"33600=210C0000408300010100FF3801006E6782\n" + 
			"34200=210C0000988500010100FF3801006E14CB\n" + 
			"34800=210C0000f08700010100FF3801006EBF59\n" + 
			"35400=210C0000488a00010100FF3801006EE705\n" + 
			"36000=210C0000a08c00010100FF3801006ED3B3\n" + 
			"36600=210C0000f88e00010100FF3801006E3FDE\n" + 
			"37200=210C0000509100010100FF3801006E469D\n" + 
			"37800=210C0000a89300010100FF3801006E7AD3\n" + 
			"38400=210C0000009600010100FF3801006E5490\n" + 
			"39000=210C0000589800010100FF3801006EC61A\n" + 
			"39600=210C0000b09a00010100FF3801006EC701\n" + 
			"40200=210C0000089d00010100FF3801006E5EC9\n" + 
			"40800=210C0000609f00010100FF3801006EF55B\n" + 
			"41400=210C0000b8a100010100FF3801006E56F5\n" + 
			"42000=210C000010a400010100FF3801006E78B6\n" + 
			"42600=210C000068a600010100FF3801006EEE71\n" + 
			"43200=210C0000c0a800010100FF3801006E44C9\n" + 
			"43800=210C000018ab00010100FF3801006E4742\n" + 
			"44400=210C000070ad00010100FF3801006ED97D\n" + 
			"";
	/**
	 * Static, so it is shared by all instances and filled once.
	 */
	private static Properties crcProp = new Properties();
	/**
	 * Loads the table when it is empty, then reads ACTUAL_DEVICE_TIMEOUT_VALUE; a null or empty
	 * setting becomes "1". For example, "600" returns the line keyed 600. A value with no key,
	 * such as "700", returns the built-in default, which is the same string as key 2. If loading
	 * fails, every lookup returns that default.
	 */
	public String CrcCommandWithTimeOut()  {
		if ( crcProp.keySet().isEmpty() ) {
			try {
				ByteArrayInputStream bis = new ByteArrayInputStream(CRC_COMMANDS.getBytes());
				crcProp.load(bis);
				System.err.println("Loaded CRC prints - " + crcProp.keySet().size());
			} catch (IOException e) {
				HandyLogger.error(e);
			}
		}
		String timeOut = AppSettings.getString("ACTUAL_DEVICE_TIMEOUT_VALUE", null);
		if (timeOut == null || timeOut.length() == 0) {
			timeOut = String.valueOf(1);
			System.out.println("APPIT:FingerprintScannerImplBase:CrcCommandWithTimeOut():timeout::"+timeOut);
		}
		
		String crc = crcProp.getProperty(timeOut, "210C0000020000010100FF3801006EFA33");
		return crc;
	}
}
