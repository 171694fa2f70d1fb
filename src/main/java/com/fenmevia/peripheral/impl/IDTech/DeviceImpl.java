/*
 * Drives a magnetic stripe reader through the uniMagReader library. The constructor builds and
 * configures the reader, magneticCard arms a swipe, and the library then calls back into the
 * uniMagReaderMsg methods here. A card-data callback splits the decoded swipe text into two track
 * strings, keeps them for getTrack1Data and getTrack2Data, and forwards them to the registered
 * IMagneticCardResponse; a timeout forwards empty tracks with the timeout message instead.
 * Ready-to-swipe and connection state live in static fields shared by all instances, and changes
 * to them re-send the application's sticky broadcast intent, except that swipe-start and timeout
 * changes are not broadcast in web-application mode. Command and challenge replies become a
 * statusText message and, for command replies other than 0x11, a copy of the reply bytes in
 * msrData.
 */
package com.fenmevia.peripheral.impl.IDTech;

import IDTech.MSR.XMLManager.StructConfigParameters;
import IDTech.MSR.uniMag.uniMagReader;
import IDTech.MSR.uniMag.uniMagReaderMsg;

import android.content.Intent;
import android.os.RemoteException;
import android.widget.ArrayAdapter;

import com.fenmevia.apitservicelib.AppitAppOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebConstants;
import com.fenmevia.appit.service.IMagneticCardResponse;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.peripheral.Device;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DeviceImpl implements Device,uniMagReaderMsg {
	private static final String TAG = "APPIT:DeviceImpl:UniMagII";
	/**
	 * Static and volatile, so every instance and the static getReadyToSwipe see one value; it
	 * becomes true only when startSwipeCard succeeds, and false on a failed start, a disconnect or
	 * a timeout.
	 */
	private static volatile boolean isReadyToSwipe = false;
	/**
	 * Written only by the connect and disconnect callbacks; static, so isUniMagDeviceStatus()
	 * needs no instance.
	 */
	private static boolean isUniMagDeviceStatus =  false;

	private String strMsrData = null;
	/**
	 * Copy of the last card data or command reply; challenge results, prepareToSendCommand and the
	 * 0x11 reply set it to null.
	 */
	private byte[] msrData = null;
	/**
	 * Outcome text of the last command or challenge, or the waiting message set by
	 * prepareToSendCommand.
	 */
	private String statusText = null;

	private uniMagReader myUniMagReader = null;
	private IMagneticCardResponse mMagneticCardCallback = null;
	private AppitAppOld mAppitAppOld = null;

	/**
	 * Written on the library's callback path and read through the getters.
	 */
	private volatile String Track1Data=null;
	private volatile String Track2Data=null;
	public DeviceImpl(){

		// The reader is created before mAppitAppOld is assigned, so a connect or disconnect
		// callback arriving in between finds it null and sendStickyIntent sends nothing.
		initUniMagReader();
		mAppitAppOld = (AppitAppOld)Idm.getContext().getApplicationContext();
	}

	@Override
	public String magneticCard() {

		// Stays null when there is no reader or startSwipeCard throws; otherwise it is one of the
		// two status strings below.
		String result = null;
		try {
			if (null != myUniMagReader){
				Track1Data = null;
				Track2Data = null;
				boolean r = myUniMagReader.startSwipeCard();
				if(r){
					result = "startSwipeCard";
					System.out.println("APPIT:DeviceImpl:UniMagII***:::to startSwipeCard *****");

					isReadyToSwipe=true;
					//Broadcast the app intent to indicate readyToSwipe
					if(!WebConstants.WEB_APPLICATION) {
						sendStickyIntent();
					}
				}else{
					result = "cannot startSwipeCard";
					System.out.println("APPIT:DeviceImpl:UniMagII***:::cannot startSwipeCard *****");
					isReadyToSwipe=false;
					//Broadcast the app intent to indicate readyToSwipe
					if(!WebConstants.WEB_APPLICATION) {
						sendStickyIntent();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean isReady() {
		return isReadyToSwipe;
	}
	
	@Override
	public void setMagneticCardCallback(IMagneticCardResponse mMagneticCardCallbackIn) {
		this.mMagneticCardCallback = mMagneticCardCallbackIn;
	}

	public static boolean isUniMagDeviceStatus() {
		return isUniMagDeviceStatus;
	}

	@Override
	public void onReceiveMsgCardData(byte flagOfCardData, byte[] cardData) {
		try {
			System.out.println("APPIT::: inSideCallback  onReceiveMsgCardData");

			// Only bit 0x04 is kept, so flag is always 0x00 or 0x04: flagOfCardData 0x06 gives
			// 0x04 and 0x03 gives 0x00.
			byte flag = (byte) (flagOfCardData & 0x04);
			System.out.println("APPIT: flag:::"+flag);
			Log.d("Demo Info >>>>> onReceive"+" flagOfCardData="+flagOfCardData , "CardData length="+cardData.length);

			if(0x00 == flag || 0x04 == flag){
				// With either flag the bytes are decoded using the platform default charset, before
				// the track parsing below.
				strMsrData=new String(cardData);
			}

			System.out.println("APPIT:0x00 inside :::");

			// strMsrData is an instance field. It is set before this block from the current
			// cardData, so the parse always runs on this swipe's text.
			if(strMsrData != null && strMsrData.trim().length() > 0){
				//extract Track Data and set it to Track1Data and Track2Data
				String[] trackParts =strMsrData.split(";");

				// The split drops the ';' separators: "%B12^AB?;34=56?" gives ["%B12^AB?",
				// "34=56?"], so the first part becomes Track1Data and the second becomes
				// Track2Data as ";34=56?".
				System.out.println("APPIT:********:::"+ trackParts.length);
				// Later parts overwrite earlier ones. Text starting with ';' yields an empty first
				// part, so Track2Data is ";" until the real track replaces it, and a track absent
				// from this swipe keeps its previous value.
				for (int i=0; i<trackParts.length;i++){
					System.out.println("APPIT:********i:::"+i);
					if (trackParts[i].startsWith("%")) {
						Track1Data = trackParts[i];
					}
					else{
						Track2Data = ";" + trackParts[i];
					}
				}
				System.out.println("APPIT:DeviceImpl: IDTech::: Track1Data ::"+(Track1Data != null));
				System.out.println("APPIT:DeviceImpl: IDTech::: Track2Data ::"+(Track2Data != null));

				// Track fields are cleared as each swipe starts. The last argument is true here
				// and false on timeout.
				if(mMagneticCardCallback!=null && !WebConstants.WEB_APPLICATION) {
					// Tracks are passed as they stand, so a track missing from the swipe can reach
					// the callback as null rather than "".
					mMagneticCardCallback.onMagneticCard("", "", "", Track1Data, Track2Data, "", true);
				}
			}

			if(0x04 == flag){
				strMsrData=new String(cardData);
				System.out.println("APPIT:0x04 inside :::");
			}
			// msrData gets its own array, so it does not share storage with the array the library
			// passed in.
			msrData = new byte[cardData.length];
			System.arraycopy(cardData, 0, msrData, 0, cardData.length);
		}catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveMsgConnected() {

		// This broadcast and the disconnect one are sent whatever WEB_APPLICATION holds, unlike
		// the swipe-start and timeout broadcasts.
		System.out.println("APPIT:UniMag device was connected");
		isUniMagDeviceStatus=true;
		//Broadcast the app intent to indicate the UniMag device was connected to the mobile phone
		sendStickyIntent();

	}

	@Override
	public void onReceiveMsgDisconnected() {

		System.out.println("APPIT:UniMag device is disconnected to the phone");
		isUniMagDeviceStatus=false;
		// A disconnect also drops readiness, so isReady() stays false until a later magneticCard
		// succeeds.
		isReadyToSwipe=false;
		//Broadcast the app intent to indicate readyToSwipe
		sendStickyIntent();
	}

	@Override
	public void onReceiveMsgToConnect() {

		System.out.println("APPIT:device was powered up");
	}

	@Override
	public void onReceiveMsgToSwipeCard() {
		System.out.println("APPIT:Please swipe card");
	}

	@Override
	public boolean getUserGrant(int iCmdType, String strMessage) {
		Log.d("Demo Info >>>>> getUserGrant:",strMessage);
		// Grants only command types 0, 1, 2 and 4; any other type gets false.
		return iCmdType == 0 || iCmdType == 1 ||
				iCmdType == 2 || iCmdType == 4;

	}

	@Override
	public void onReceiveMsgFailureInfo(int iResultType, String strMessage) {
		// Neither iResultType nor strMessage is examined; the same line is printed for every
		// failure.
		System.out.println("APPIT:This phone model is not on the supported phone list");
	}

	@Override
	public void onReceiveMsgTimeout(String strTimeoutMsg) {
		System.out.println("APPIT:inside the Time out");
		isReadyToSwipe=false;
		//Broadcast the app intent to indicate readyToSwipe
		if(!WebConstants.WEB_APPLICATION) {
			sendStickyIntent();
		}

		try {
			if(mMagneticCardCallback!=null && !WebConstants.WEB_APPLICATION) {
				// Empty tracks, the library's timeout text as the sixth argument and false as the
				// last flag set a timeout apart from a swipe result.
				mMagneticCardCallback.onMagneticCard("", "", "", "", "", strTimeoutMsg, false);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onReceiveMsgCommandResult(int _commandID, byte[] _cmdReturn) {
		// getHexStringFromBytes gives null for an empty reply, so the log then shows "null".
		Log.d("Demo Info >>>>> onReceive"+" commandID="+_commandID , ",cmdReturn=" + getHexStringFromBytes(_cmdReturn));

		// In each case below, byte 0 is a status where 0x00 means timeout and 0x06 success; any
		// other value is a failure, and for framed replies the raw hex is shown.
		switch(_commandID){
		case 0x01:// Turn on TDES
			if(0x00 == _cmdReturn[0]){
				statusText = "Turn on TDES timeout.";
			}
			else if(0x06 == _cmdReturn[0]){
				statusText = "Turn on TDES Succeed.";
			}
			else{
				statusText = "Turn on TDES failed.";
			}
			break;
		case 0x02:// Turn on AES
			if(0x00 == _cmdReturn[0]){
				statusText = "Turn on AES timeout.";
			}
			else if(0x06 == _cmdReturn[0]){
				statusText = "Turn on AES Succeed.";
			}
			else{
				statusText = "Turn on AES failed.";
			}
			break;
		case 0x03:// Get Version
			if(0x00 == _cmdReturn[0]){
				statusText = "Get Version timeout.";
			}
			else if(0x06 == _cmdReturn[0] && 0x02 == _cmdReturn[1] && 0x03 == _cmdReturn[_cmdReturn.length-2]){
				statusText = null;
				// A framed reply is 0x06, 0x02, payload, 0x03 and one trailing byte, so the
				// payload is the length-4 bytes from index 2; a 10-byte reply gives 6 payload
				// bytes at indices 2 to 7, with 0x03 at index 8.
				byte[] ver = new byte[_cmdReturn.length-4];
				System.arraycopy(_cmdReturn, 2, ver, 0, _cmdReturn.length-4);
				statusText = "Get Version:" + new String(ver);
			}
			else{
				statusText = "Get Version failed, Error Format:<" + getHexStringFromBytes(_cmdReturn) + ">";
			}
			break;
		case 0x07:// Get Serial Number
			if(0x00 == _cmdReturn[0]){
				statusText = "Get Serial Number timeout.";
			}
			else if(0x06 == _cmdReturn[0] && 0x02 == _cmdReturn[1] && 0x03 == _cmdReturn[_cmdReturn.length-2]){
				byte[] ver = new byte[_cmdReturn.length-4];
				System.arraycopy(_cmdReturn, 2, ver, 0, _cmdReturn.length-4);
				statusText = "Get Serial Number:" + new String(ver);
			}
			else{
				statusText = "Get Serial Number failed, Error Format:<" + getHexStringFromBytes(_cmdReturn) + ">";
			}
			break;
		case 0x08:// Get Next KSN
			if(0x00 == _cmdReturn[0]){
				statusText = "Get Next KSN timeout.";
			}
			else if(0x06 == _cmdReturn[0]){
				statusText = "Get Next KSN Succeed.";
			}
			else{
				statusText = "Get Next KSN failed.";
			}
			break;
		case 0x10:// Clear Buffer
			if(0x00 == _cmdReturn[0]){
				statusText = "Clear Buffer timeout.";
			}
			else if(0x06 == _cmdReturn[0]){
				statusText = "Clear Buffer Succeed.";
			}
			else if(0x15 == _cmdReturn[0]){
				statusText = "Clear Buffer failed.";
			}
			else{
				statusText = "Clear Buffer, Error Format:<" + getHexStringFromBytes(_cmdReturn) + ">";
			}
			break;
		case 0x04:// Get Setting
			if(0x00 == _cmdReturn[0]){
				statusText = "Get Setting timeout.";
			}
			else if(0x06 == _cmdReturn[0] && 0x02 == _cmdReturn[1] && 0x03 == _cmdReturn[_cmdReturn.length-2]){
				byte[] setting = new byte[_cmdReturn.length-4];
				System.arraycopy(_cmdReturn, 2, setting, 0, _cmdReturn.length-4);
				// The setting payload is shown as hex, while version and serial payloads are
				// decoded as text in the default charset.
				statusText = "Get Setting:" + getHexStringFromBytes(setting);
			}
			else{
				statusText = "Get Setting failed, Error Format:<" + getHexStringFromBytes(_cmdReturn) + ">";
			}
			break;
		case 0x11:// Attached reader info
			// _cmdReturn[0] is a signed byte widened to int, so a value such as 0x81 becomes
			// negative and maps to UNKNOWN.
			statusText = "Attached Reader:\n   " + getReaderName(getAttachedReaderType(_cmdReturn[0]));
			msrData=null;
			// Returning here skips the copy below, leaving msrData null for this reply.
			return;
		}

		// Every other command ID, including IDs the switch does not list, ends with msrData
		// holding a full copy of the reply.
		msrData = null;
		msrData = new byte[_cmdReturn.length];
		System.arraycopy(_cmdReturn, 0, msrData, 0, _cmdReturn.length);
	}

	/**
	 * IDs outside 201 to 205 leave statusText unchanged; msrData is cleared after every ID.
	 */
	public void onReceiveMsgChallengeResult(int TxnID, byte[] result) {
		switch (TxnID){
		case 204:
			statusText = "Get Challenge timeout.";
			break;
		case 203:
			statusText = "Get Challenge failed, need to set BIN file first.";
			break;
		case 202:
			statusText = "Get Challenge failed, please try again.";
			break;
		case 201:
			if(0x06 == result[0] && 0x02 == result[1] && 0x03 == result[result.length-2]){
				statusText = null;
				// Bytes 2 to 9 hold the 8 challenge bytes and bytes 10 to 19 the 10-byte KSN, so
				// these copies need a reply of at least 20 bytes.
				byte[] data = new byte[8];
				System.arraycopy(result, 2, data, 0, 8);
				byte[] plainData = new byte[8];
				System.arraycopy(result, 2, plainData, 0, 8);
				byte[] ksn = new byte[10];
				System.arraycopy(result, 10, ksn, 0, 10);
				statusText = "Challenge Data:<" + getHexStringFromBytes(data) + "> \nKSN:<" + getHexStringFromBytes(ksn) + ">\nplease enter your encrypted challenge 8 bytes hex data below and then update firmware.";
			}
			else{
				statusText = "Get Challenge failed, Error Format:<" + getHexStringFromBytes(result) + ">";
			}
			break;
		case 205:
			if(0x06 == result[0] && 0x56 == result[1]){
				statusText = null;
				byte[] bootversion = new byte[2];
				System.arraycopy(result, 2, bootversion, 0, 2);
				// The two bytes after 0x06 0x56 are printed as characters joined by a dot: the
				// bytes '1' and '2' give "1.2".
				statusText = "Already in boot load mode, and the file version is " + (char)bootversion[0] + "." + (char)bootversion[1] + "\nPlease update firmware directly.";
			}
			else{
				statusText = "Get Challenge failed, Error Format:<" + getHexStringFromBytes(result) + ">";
			}
			break;
		}
		msrData = null;
	}

	/**
	 * Set the status text for a command that waits for its response.
	 * @param _commandID
	 */
	public void prepareToSendCommand(int _commandID) {
		// IDs outside these seven leave statusText as it was; msrData is cleared in every case.
		switch(_commandID){
		case 0x01:// Turn on TDES
			statusText = " To Turn on TDES, wait for response.";
			break;
		case 0x02:// Turn on AES
			statusText = " To Turn on AES, wait for response.";
			break;
		case 0x03:// Get Version
			statusText = " To Get Version, wait for response.";
			break;
		case 0x07:// Get Serial Number
			statusText = " To Get Serial Number, wait for response.";
			break;
		case 0x08:// Get Next KSN
			statusText = " To Get Next KSN, wait for response.";
			break;
		case 0x10:// Clear Buffer
			statusText = " To Clear Buffer, wait for response.";
			break;
		case 0x04:// Get Setting
			statusText = " To Get Setting, wait for response.";
			break;
		}

		msrData = null;
	}

	public byte[] getBytesFromHexString(String str) {
		// Odd-length input returns null; an empty string returns an empty array.
		if (1==(str.length()%2))
			return null;
		try {
			int len = str.length()/2;
			byte[] ret = new byte[len];
			for (int i=0; i<len; ++i) {
				// Each pair of characters parses as one base-16 value: "0aFF" gives 0x0A, then
				// 0xFF cast to byte -1; a non-hex pair throws NumberFormatException, which the
				// catch turns into null.
				ret[i] = (byte)Integer.parseInt(str.substring(i*2, (i+1)*2) , 16);
			}
			return ret;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public uniMagReader.ReaderType getAttachedReaderType(int value){
		switch (value) {
		case 1:
			return uniMagReader.ReaderType.UM_OR_PRO;
		case 2:
			return uniMagReader.ReaderType.UM_II;
		case 4:
			return uniMagReader.ReaderType.SHUTTLE;
		default:
			return uniMagReader.ReaderType.UNKNOWN;
		}
	}

	/**
	 * This function is used to initialize and setup uniMag reader
	 */
	private void initUniMagReader() {
		try{
			// verify that the reader class has successfully been unregistered
			if( null != myUniMagReader ){
				myUniMagReader.unregisterListen();
				myUniMagReader.release();
				myUniMagReader = null;
			}
			// create a new instance of the reader class
			myUniMagReader = new uniMagReader(this, Idm.getContext(), true);

			// verify that the reader has been successfully created
			if( null != myUniMagReader ){
				myUniMagReader.registerListen();
				System.out.println("APPIT:AppITApp:afterRegesterListener::");
				//Set default XML FileName
				String fileNameWithPath = getXMLFileFromRaw();
				System.out.println("APPIT:AppITApp:fileNameWithPath::"+fileNameWithPath);
				// A path that failed to copy or does not exist reaches setXMLFileNameWithPath as
				// null, not as a bad path.
				if(!isFileExist(fileNameWithPath)){
					fileNameWithPath = null;
				}
				myUniMagReader.setXMLFileNameWithPath(fileNameWithPath);
				myUniMagReader.loadingConfigurationXMLFile(true);

				System.out.println("APPIT:AppITApp:after load XML");
			}
		}catch (Exception e){
			System.out.println("APPIT:AppitAppOld inside the catch");
			e.printStackTrace();

		}

	}

	/**
	 * convert byte stream to hex number with StringBuffer
	 * @param buf
	 * @return
	 */
	private String getHexStringFromBytes(byte[] buf){
		if(0>=buf.length){
			return null;
		}
		StringBuffer sbTemp = new StringBuffer();
		for(int i=0;i<buf.length;++i){
			// Masking with 0xFF maps negative bytes to 0 to 255, and single digits get a leading
			// zero: {0x0A, (byte)0xFF} gives "0aff" in lowercase.
			String tempValue = Integer.toHexString(buf[i] & 0xFF);
			if(1==tempValue.length()){
				tempValue = "0" + tempValue;
			}
			sbTemp.append(tempValue);
		}
		String value = sbTemp.toString();
		sbTemp = null;
		return value;
	}

	/**
	 * Parse readerType and return the name of reader.
	 * @param unit
	 * @return the name of reader.
	 */
	private String getReaderName(uniMagReader.ReaderType unit) {
		// UM and UM_PRO also get names here, although getAttachedReaderType never returns them.
		switch (unit) {
		case UM:
			return "UniMag";
		case UM_PRO:
			return "UniMag Pro";
		case UM_II:
			return "UniMag II";
		case SHUTTLE:
			return "Shuttle";
		case UM_OR_PRO:
			return "UniMag or UniMag Pro";
		default:
			return "Unknown";
		}
	}

	/**
	 * @return default XML File name
	 */
	private String getXMLFileFromRaw(){

		String fileNameWithPath = null;
		try {
			//copy the raw configuration file into the app's files directory
			InputStream inputStream = Idm.getContext().getResources().openRawResource(R.raw.idt_unimagcfg_default);
			// The whole resource is taken with one read() into a buffer sized by available().
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			// Deleting first means each run replaces the file with the packaged copy; mode 0 is
			// Context.MODE_PRIVATE.
			Idm.getContext().deleteFile("idt_unimagcfg_default.xml");
			FileOutputStream fos = Idm.getContext().openFileOutput("idt_unimagcfg_default.xml", 0);
			fos.write(buffer);
			fos.close();

			File fileDIR = Idm.getContext().getFilesDir();
			// Parent plus name rebuilds the absolute path of the files directory, where
			// openFileOutput wrote the file.
			String filePath = fileDIR.getParent() + File.separator + fileDIR.getName();
			fileNameWithPath =  filePath + File.separator + "idt_unimagcfg_default.xml";
		} catch (Exception e) {
			// On any failure the path stays null, which isFileExist treats as missing.
			e.printStackTrace();
		}

		return fileNameWithPath;
	}

	/**
	 * verify that whether XML file (fileNameWithPath) is existing
	 * @param fileNameWithPath
	 * @return
	 */
	private boolean isFileExist(String fileNameWithPath){
		if(null == fileNameWithPath){
			return false;
		}
		File xmlFile = new File(fileNameWithPath);
		if(xmlFile.exists()){
			return true;
		}else{
			return false;
		}
	}

    /**
     * Auto-configuration and SD-card callbacks from the library are accepted and ignored.
     */
    @Override
    public void onReceiveMsgSDCardDFailed(String message) {
       
    }

    @Override
    public void onReceiveMsgAutoConfigProgress(int percent) {
       
    }

    @Override
    public void onReceiveMsgAutoConfigProgress(int percent, double result, String profileName) {
      
    }

    @Override
    public void onReceiveMsgAutoConfigCompleted(StructConfigParameters profile) {
       
    }
    
    @Override
    public String[] getReturnMessg(){
        return null;
    }

	@Override
	public String getTrack1Data() {
		return Track1Data;
	}

	@Override
	public String getTrack2Data() {
		return Track2Data;
	}

	private void sendStickyIntent() {
		// The application's current intent is re-sent as a sticky broadcast; nothing is sent if
		// the application object, its intent or the context is null.
		if(mAppitAppOld!=null) {
			Intent sendIntent = mAppitAppOld.getIntent();
			if (sendIntent != null && Idm.getContext() != null) {
				Idm.getContext().sendStickyBroadcast(sendIntent);
			}
		}
	}
	public static boolean getReadyToSwipe(){
		return isReadyToSwipe;
	}

	/**
	 * From here on the members return fixed values: the reader reports itself supported with "AUX"
	 * connectivity, and the printing, imaging, fingerprint, licensing and connection calls return
	 * null or false or do nothing.
	 */
	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter) {
		return null;
	}

	@Override
	public String getImageData(String imageExtension) {
		return null;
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
	public String deactiveLicenses() {
		return null;
	}

	@Override
	public String getDeviceConnectivityOptions() {
		return "AUX";
	}

	@Override
	public String getDeviceFingerprintDataFormats() {
		return  "None";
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
	public boolean activateLiceneses() {
		return false;
	}

	@Override
	public boolean connect() {
		return false;
	}

	@Override
	public boolean disconnect(boolean paramBoolean) {
		return false;
	}

	@Override
	public boolean print(String toPrint) {
		return false;
	}

	@Override
	public boolean printAdvanced(String toPrint) {
		return false;
	}

	@Override
	public boolean printBarCodeData(String data, int barcodeID) {
		return false;
	}

	@Override
	public boolean printImage(String filePath) {

		return false;
	}

	@Override
	public void stopFingerprintScanner() {

	}
}
