/*
 * Keeps one process-wide logger that writes encrypted log lines per app id into a current file. It
 * rotates that file into numbered .txt files and starts background uploads of the rotated files.
 * config must run first for an id: it stores the id's settings in mConfigMap, loads the last log
 * date, launches an upload thread and schedules an age-check timer. log then checks size and date
 * rotation, encrypts each message with the id's logServerKey and appends "id,alias,ciphertext"
 * through a cached FileLogger. mConfigMap is passed by reference to the upload threads and is read
 * and written on the timer thread, where fileCreationTime marks when the current file's period
 * began.
 */
package com.fenmevia.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fenmevia.apitservicelib.APPITSetting;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Logger {
	
	/**
	 * Singleton created lazily by getInstance with the first Context passed; contexts given on
	 * later calls are ignored.
	 */
	private static Logger mLogger;
	public UploadSchedulerThread mSchdThread = null;
	protected Context mContext = null;
	/**
	 * One FileLogger per app id, created on first use by getFileLogger and reused afterwards.
	 */
	private HashMap<String,FileLogger> mObjMap = new HashMap<String,FileLogger>();
	private String strCurrentDate = "";
	public Thread mSched;
	public Thread mNonSched;
	private String TAG="APPIT";
	private LogEncryptor logEncryptor=null;
	/**
	 * FileLogger fetched by the latest log call; upload threads created afterwards receive it, and
	 * it is null until log has run once.
	 */
	private FileLogger fileLogger=null;
	/**
	 * Unpadded day/month/year of the last written line, compared with today in checkFileSize so
	 * the file rotates when the day changes.
	 */
	private String mLastlogDate="";
	
	/**
	 * Settings per app id, all kept as strings; numbers and booleans are parsed back on every
	 * read.
	 */
	private HashMap<String,HashMap<String,String>> mConfigMap = new HashMap<String,HashMap<String,String>>();
	/**
	 * At most one Timer per app id, so reconfiguring an id cancels its previous timer.
	 */
	private HashMap<String,Timer> mTimerMap = new HashMap<String,Timer>();
	private	Logger(Context context) {
		mContext = context;
	}
	
	public static Logger getInstance(Context context) {
		if (mLogger == null) {
            mLogger = new Logger(context);
        }
        return mLogger;
	}
	
	/**
	 * Calling config again for the same id replaces its settings map, which also resets
	 * fileCreationTime to -1, meaning no period start is recorded yet.
	 */
	public void config(String logAppID,String logServerUrl,String logServerKey,String alias,boolean isScheduledLogUpload,
			int schedulerDuration,int logFileSize,int minutesElapsed) {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("logAppID", logAppID);
		map.put("logServerUrl", logServerUrl);
		map.put("logServerKey", logServerKey);
		map.put("isScheduledLogUpload", isScheduledLogUpload+"");
		map.put("schedulerDuration", schedulerDuration+"");
		map.put("logFileSize", logFileSize+"");
		map.put("minutesElapsed", minutesElapsed+"");
		map.put("alias", alias+"");
		map.put("fileCreationTime", (-1L)+"");
		
		mConfigMap.put(logAppID, map);
		
		// Reads back the logAppID just stored, so appID equals logAppID.
		String appID = getAppConfig(logAppID,"logAppID");
		// The stored last log date is loaded only on the first config call of this logger.
		if(mLastlogDate.equals(""))
		getLastLogDate();
		schdAndNonSchdThread(appID);		
		schedulerLogTimer(appID);
	}
	
	public void log(String logAppID,String logMsg) throws Throwable
	{
		System.out.println("APPIT:Logger:log:logAppID::"+logAppID);
		// Rotation runs before appending, so a day change or size overrun moves the old content
		// out first and this message starts the new file.
		this.fileLogger= getFileLogger(logAppID);
		checkFileSize(logAppID);
		String logServerKey = getAppConfig(logAppID,"logServerKey");
		String alias = getAppConfig(logAppID,"alias");
		// getFileLogger never returns null, so the exception is reached when the id has no
		// logServerKey, for example when config was never called for it.
		if(this.fileLogger != null && logServerKey != null)
		{
			// A new LogEncryptor is built for every message from the id's key.
			this.logEncryptor=new LogEncryptor(logServerKey);
			if(logEncryptor!=null)
			{
				logMsg = logEncryptor.encrypt(logMsg);
				String msg = logAppID + "," + alias + "," + logMsg;	
				fileLogger.append(msg);
				// Only the in-memory date is updated; this method does not write it back to
				// preferences.
				mLastlogDate=getCurrentDateFormate();
			}
		}
		else
			throw new Exception("Unable to create Logger");
	}
	
	private FileLogger getFileLogger(String logAppID)
	{
		if(!mObjMap.containsKey(logAppID)) {
			FileLogger fileLogger = new FileLogger(logAppID, this.mContext);
			mObjMap.put(logAppID, fileLogger);
			return fileLogger;
		}
		else
		{
			return mObjMap.get(logAppID);
		}
	}
	
	/**
	 * Formats the current local time as unpadded day/month/year hour:minute:second.
	 */
	private String getTimestamp()
	{
    	Long tsLong = System.currentTimeMillis();

    	Calendar mCalndr = Calendar.getInstance(); 
    	mCalndr.setTimeInMillis(tsLong);
    	int year = mCalndr.get(Calendar.YEAR);
    	int mnth = mCalndr.get(Calendar.MONTH) + 1;
    	int day = mCalndr.get(Calendar.DAY_OF_MONTH);
    	int hrsOfDay = mCalndr.get(Calendar.HOUR_OF_DAY);
    	int min = mCalndr.get(Calendar.MINUTE);
    	int sec = mCalndr.get(Calendar.SECOND);
    	int mil = mCalndr.get(Calendar.MILLISECOND);
    	
    	return day + "/" + mnth + "/" + year + " " + hrsOfDay + ":" + min + ":" + sec;
	}
	
	/**
	 * Joins brand (or manufacturer) and product (or model, device, board) with '#'.
	 */
	private String getMake()
	{
		return getManufactureAndBrand()+"#"+getModel();
	}
	
	/**
	 * Returns the telephony device id, or "" when it is null.
	 */
	private String getImeiNo()
	{		
		TelephonyManager tManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tManager.getDeviceId();
		return imei!=null ? imei : "";
	}
	
	/**
	 * Reads Settings.Secure android_id, using "" when absent.
	 */
	private String getSerialNo()
	{
	    String ANDROID_SYSTEM_KEY="android_id";
	    String serial = Settings.Secure.getString(mContext.getContentResolver(), ANDROID_SYSTEM_KEY);
	    return serial!=null ? serial : "";
	}
	
	private String getManufactureAndBrand()
	{
    	String manufacturer=null;
    	if (android.os.Build.BRAND != null) {
    		manufacturer=android.os.Build.BRAND;
    	}
    	else
    		if (android.os.Build.MANUFACTURER != null) {
    			manufacturer=android.os.Build.MANUFACTURER;
    		}

    	if (manufacturer != null) {
    		return manufacturer;
    	}
    	return "";    	
	}

	private String getModel()
	{
    	String model="";    	
    	
    	if(android.os.Build.PRODUCT!=null) {
    		model=android.os.Build.PRODUCT;
    	}
    	else if(android.os.Build.MODEL!=null) {
    		model=android.os.Build.MODEL;   		
    	}    	
    	else if(android.os.Build.DEVICE!=null) {
    		model=android.os.Build.DEVICE;
    	} 
       	else if(android.os.Build.BOARD!=null) {
        	model=android.os.Build.BOARD;
        }     	
    	return model;    	
	}
	
	/**
	 * Builds yyyyMMdd; Calendar months are zero-based, so month 2 becomes "03" and month 9 becomes
	 * "10" with no padding needed.
	 */
	private String getCurrentDateForFileName() 
	{
		Calendar cal = new GregorianCalendar();
		int month = cal.get(Calendar.MONTH); 
		int year = cal.get(Calendar.YEAR);    
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String yy = Integer.toString(year);
		String mm = (month<9) ? "0" + (month+1) : Integer.toString(month+1);
		String dd = (day<10) 	  ? "0" + day : Integer.toString(day);
		
		return Integer.toString(year) + mm + dd;
	}
	
	/**
	 * Method to upload log files through scheduler and non scheduler
	 * 
	 * purpose - To upload log files
	 * @param logAppID
	 */
	private void schdAndNonSchdThread(String logAppID) {
		// Scheduled mode starts one scheduler thread per Logger: once mSched is set, later ids
		// configured for scheduled upload do not start another.
		boolean isScheduledLogUpload = Boolean.parseBoolean(getAppConfig(logAppID,"isScheduledLogUpload"));	
		if(isScheduledLogUpload == true) {		
			if(mSched == null) {
				mSchdThread = new UploadSchedulerThread(logAppID,fileLogger,mConfigMap,mContext);
                mSched = new Thread(mSchdThread);
                mSched.start();               
			}
			
		} 
		else {	
			
			//send log files non scheduler
			uploadLogFiles(logAppID);
		}
	}
	
	/**
	 * Method to upload the log files which are stored on the device.
	 * 
	 * purpose - To upload log files
	 * @param logAppID
	 */
	private void uploadLogFiles(String logAppID) {
		// The thread object runs as a Runnable on a new Thread, and nothing waits for it to
		// finish.
		UploadNonSchedulerThread uploadThread = new UploadNonSchedulerThread(logAppID,fileLogger,mConfigMap,mContext);
        mNonSched = new Thread(uploadThread);
        mNonSched.start();
	}
	
	/**
	 * @param logAppID
	 * @return the zero-padded name for the next log file, or "" if it can't be created
	 */
	private String generateNewFile(String logAppID) {
		
		String fileName="";
		try {
			// Getting the mounting state of sdcard.
			boolean isSDcardPresent = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			System.out.println("IDPOS:isSDcardPresent::"+isSDcardPresent);
			// If the SDCard is not mounted then no new file name is generated.
	
			if (isSDcardPresent == false) {
				return "";
			}
			
			// Example: a stored count of 41 gives id 42, which is saved and then formatted as
			// 0000000000000000042 (19 digits).
			long fileCount=APPITSetting.getLogFileCount();
			// the counter starts over at 1 once it reaches Long.MAX_VALUE
			long fileId=1L;
			if(fileCount!=Long.MAX_VALUE) {
				fileId=fileCount+1;
			}
			// The count is persisted before the name is returned, so the id is used up even if the
			// later rename fails.
			APPITSetting.setLogFileCount(fileId);
			System.out.println("APPIT:LOGGER:generateNewFile:"+fileId);
			fileName=String.format("%019d", fileId);
		} 
		catch (Exception e) {			
				e.printStackTrace();
		}	
		return fileName;		
	}
	
	private void checkFileSize(String logAppID) {
		Long filesize=0L;
		try {
			//configured log file size in KB
			String serverLogFileSize = getAppConfig(logAppID,"logFileSize");
			// Example: a logFileSize of 512 gives a limit of 524288 bytes; 0 disables the size
			// check.
			int fileSize = Integer.parseInt(serverLogFileSize) * 1024;

			File extFilesDir = mContext.getExternalFilesDir(null);
			//Log file directory.
			File file = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" + File.separator + logAppID);
			File fileToUpload = new File(file.getAbsolutePath() + File.separator
					 + FileLogger.FILE_NAME);
			filesize = fileToUpload.length();
			// A missing setting makes parseInt or parseLong throw NumberFormatException, caught
			// below, and rotation is skipped.
			long fileCreationTime = Long.parseLong(getAppConfig(logAppID, "fileCreationTime"));
			HashMap<String,String> map = mConfigMap.get(logAppID);
			// -1 means no period start yet; the first check after config stamps the current time,
			// and the timer measures age from it.
			if(fileCreationTime == -1) {
				map.put("fileCreationTime",String.valueOf(System.currentTimeMillis()));
			}
			// && binds tighter than ||, so a change of day rotates even when the size limit is not
			// reached or the file is absent; renameTo on a missing file just returns false.
			if(fileToUpload.exists() && fileSize!=0 && filesize > fileSize || !mLastlogDate.equals(getCurrentDateFormate()))
			{
				String newFileName=generateNewFile(logAppID);
				// generateNewFile gives "" when external storage is not mounted or it fails, and
				// then the current file keeps growing.
				if(newFileName!="") {
					String destfilePathTmp=file + File.separator + newFileName +".txt";
					fileToUpload.renameTo(new File(destfilePathTmp));
					System.out.println(TAG+"renamed file to: " +destfilePathTmp);
					// Restarting the period keeps the timer from rotating the fresh file again
					// right away.
					map.put("fileCreationTime", String.valueOf(System.currentTimeMillis()));
				}
			}
		} 
		catch (NumberFormatException e) {
			HandyLogger.error(e);
		}		
	}
	
	/**
	 * Reads LAST_LOG_DATE from the IDPOS preferences; with no stored value today is used, so the
	 * first start does no day-change rotation.
	 */
	private void getLastLogDate() {
		SharedPreferences settings = mContext.getSharedPreferences("IDPOS", Context.MODE_PRIVATE);
		mLastlogDate=settings.getString("LAST_LOG_DATE", getCurrentDateFormate());
		System.out.println("mDate:"+mLastlogDate);
	}
	
	/**
	 * Returns unpadded d/m/yyyy, the same form held in mLastlogDate, so plain string equality
	 * detects a day change.
	 */
	private String getCurrentDateFormate() {
		Calendar c =Calendar.getInstance();
		int y=c.get(Calendar.YEAR);
	    int m=c.get(Calendar.MONTH);
	    int d=c.get(Calendar.DAY_OF_MONTH);
	    String strtxt=d+"/"+(m+1)+"/"+y;
		return strtxt;
	}
	
	/**
	 * Returns null for a null id or key, an unconfigured id or an absent key; callers that parse
	 * numbers then get NumberFormatException.
	 */
	private String getAppConfig(String appId,String key) {
		String value = null;
		try {
			if(appId != null && key != null) {
				HashMap<String,String> map = mConfigMap.get(appId);
				if(map != null)
					value = map.get(key);
			}
		} 
		catch (Exception e) {
			HandyLogger.error(e);
		}
		return value;
	}
	
	/**
	 * Throws NumberFormatException when minutesElapsed is missing or not an integer.
	 */
	private int getminutesElapsed(String logAppID){
		String serverMinutesElapsed = getAppConfig(logAppID, "minutesElapsed");
		int minutesElapsed=Integer.parseInt(serverMinutesElapsed);	
		return minutesElapsed;
	}
	
	private void schedulerLogTimer(String logAppID) {
		System.out.println(TAG+"Timer1");
		// A minutesElapsed of 0 turns off age-based rotation, and no timer is scheduled.
		if(getminutesElapsed(logAppID)==0)
			return; 
		System.out.println(TAG+"Timer2");
		// This immediate check also stamps fileCreationTime if it is still -1, which gives the
		// timer a start time.
		checkFileSize(logAppID);
		TimerLogTask task = new TimerLogTask();
		task.setAppId(logAppID);
		Timer oldTimer = mTimerMap.get(logAppID);
		if(oldTimer != null)
			oldTimer.cancel();
		Timer timer=new Timer();
		mTimerMap.put(logAppID, timer);
		// The first run is after 5 s and then every 60 s, so age rotation is checked once a
		// minute. Each call replaces the previous Timer for this id.
		timer.schedule(task, 5000,60000);	
		System.out.println(TAG+"Timer3");
	}
	
	/**
	 * Runs on the Timer's own thread and rotates the current file once it is older than
	 * minutesElapsed minutes, sharing mConfigMap with the logging thread.
	 */
	class TimerLogTask extends TimerTask 
	{
		private String logAppID = null;
		public void setAppId(String strAppID) {
			logAppID = strAppID;
		}
		public void run() {			
			File extFilesDir = mContext.getExternalFilesDir(null);
							//Log file directory.
			File file = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" + File.separator + logAppID);
			File fileToUpload = new File(file.getAbsolutePath() + File.separator
					+ FileLogger.FILE_NAME);
			if(fileToUpload.exists()) {
				long currentTime = System.currentTimeMillis(); 
				System.out.println(TAG+"currentTime :"+currentTime);					
				// With no recorded start time the age can't be measured, so this tick does
				// nothing.
				long fileCreationTime = Long.parseLong(getAppConfig(logAppID, "fileCreationTime"));
				if(fileCreationTime == -1) {
					return;
				}
				
				// Example: a minutesElapsed of 30 needs 1800 s. A file stamped 1,500,000 ms ago is
				// 1500 s old and stays; one stamped 1,800,000 ms ago is rotated.
				long DateDifferenceInSeconds =  (currentTime - fileCreationTime)/1000;
				if(DateDifferenceInSeconds <  (getminutesElapsed(logAppID) * 60)) {
					System.out.println(TAG+"DateDifferenceInSeconds :"+DateDifferenceInSeconds);
					return;
				}
				String newFileName=generateNewFile(logAppID);
				if(newFileName!="") {
					String destfileName=file + File.separator + newFileName +".txt";
					fileToUpload.renameTo(new File(destfileName));
					System.out.println(TAG+"renamed file to: " +destfileName);
					String currentTimeStr = String.valueOf(currentTime);
					HashMap<String,String> map = mConfigMap.get(logAppID);
					// The new period starts at this tick's time, so the next rotation needs
					// another full minutesElapsed.
					map.put("fileCreationTime",currentTimeStr);
				}
			}
		}
	};
}
