/*
 * Uploads each rotated log file of one app id from the Logs/<id> folder under the app's external
 * files directory, and deletes each file the server accepts. run calls uploadAvilableFiles, which
 * skips the file FileLogger still writes to, derives a file id from each name and looks up the
 * id's logServerUrl in the shared config map. An https URL sends the bytes through
 * SecureConnecationToServer; any other URL sends them as the body of a plain HttpURLConnection
 * POST. Errors are caught per file, so a failed file stays on disk for a later pass.
 */
package com.fenmevia.log;

import android.content.Context;

import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.https.SecureConnecationToServer;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Class to upload the log files which are present in the log directory.
 */
public class UploadNonSchedulerThread extends Thread{

	private FileLogger fileLogger=null;
	private Context mContext = null;
	private String TAG="APPIT";
	private String mLogAppID=null;
	private HttpURLConnection connection = null;
	private HashMap<String,HashMap<String,String>> mConfigMap=null;
	private static final int SECOND = 1000;
	private static final int MINUTE = 60 * SECOND;
	
	/**
	 * Set only when uploadAvilableFiles returns without throwing; per-file failures are caught
	 * inside the loop and do not keep it false.
	 */
	public boolean isUploadComplete = false;

	/**
	 * Method to initialise the constructor.
	 * @param logAppID
	 * @param fileLogger
	 * @param configMap
	 * @param context
	 */
	public UploadNonSchedulerThread(String logAppID, FileLogger fileLogger,
			HashMap<String, HashMap<String, String>> configMap, Context context) {
		super();
		this.mLogAppID=logAppID;
		this.mConfigMap=configMap;
		this.fileLogger=fileLogger;
		mContext = context;
	}
	
	@Override
    public void run() {
		try {
			uploadAvilableFiles();
			isUploadComplete = true;
		} catch (Exception e) {
			HandyLogger.error(e);
		}
    }
	public void uploadAvilableFiles() {
		File extFilesDir=null;
		extFilesDir=mContext.getExternalFilesDir(null);
		File file = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" +File.separator+ mLogAppID);
		// list returns null when the folder is missing or unreadable, and then nothing is
		// uploaded.
		String[] files=file.list();
		if(files != null && files.length > 0)
		{
			for(int i=0;i<files.length;i++) {
				try {
					// FileLogger.FILE_NAME is the file still being written, so it is never
					// uploaded here.
					if(files[i].equals(FileLogger.FILE_NAME))
						continue;
					// Takes the name before the first dot, so 0000000000000000042.txt gives
					// 0000000000000000042; a name without a dot throws here, and only that file is
					// skipped.
					String fileIdentifier = files[i].substring(0, files[i].indexOf('.'));
					String uploadURL = getUrl(mLogAppID, fileIdentifier);
					if(uploadURL != null && uploadURL.startsWith("https")) {
						String strMessage = uploadFileToHttpsServer(files[i]);
						File fileToUpload = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" +File.separator+ mLogAppID + File.separator + files[i]);
						// The file is deleted only after the HTTPS server answers exactly
						// "success".
						if (fileToUpload.exists()
								&& !"".equals(strMessage)
								&& strMessage.equals("success")) {
							fileToUpload.delete();
							HandyLogger.debug(TAG+"deleting :"+fileToUpload.getName());
						}
						
					}
					else {
						boolean bStatus = uploadFile(files[i]);							
						File fileToUpload = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" +File.separator+ mLogAppID + File.separator + files[i]);
						// The plain path deletes the file when uploadFile saw HTTP 200 and a body
						// beginning with "success".
						if(fileToUpload.exists() && bStatus == true)
						{
							fileToUpload.delete();								
							HandyLogger.debug(TAG+"deleting :"+fileToUpload.getName());									
						}
						
					}					
				} catch (Exception e) {
					HandyLogger.debug(TAG+"Exception :"+e.getMessage());
					HandyLogger.error(e);
				}
				
			}
		}
		
	}
	
	/**
	 * @param strUrl
	 * @param timestamp
	 * @return
	 */
	private String makeUrl(String strUrl,String timestamp) {
		String strUrlParam="";
		try {			
			URL url = new URL(strUrl);
			strUrlParam = url.getQuery();
			StringBuilder urlParams = new StringBuilder();
			urlParams.append('?');
			if(!StringUtil.isEmpty(strUrlParam))
				urlParams.append(strUrlParam);
			urlParams.append('&').append("hardwareid=").append(Utils.getHardwareId(Idm.getContext()));
			urlParams.append('&').append("timestamp=").append(timestamp);
			strUrlParam=strUrlParam!=null? ("?"+strUrlParam):"?";
			strUrlParam = strUrlParam + urlParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strUrlParam;
	}
	
	/**
	 * Posts the file's bytes as the raw request body to the id's upload URL and reports whether
	 * the server confirmed success.
	 */
	private boolean uploadFile(String fileName) throws IOException {
		File extFilesDir=null;
		extFilesDir=mContext.getExternalFilesDir(null);
		File fileToUpload = new File(extFilesDir.getAbsolutePath() + File.separator + "Logs" +File.separator+ mLogAppID);
		String destfileName=fileToUpload+ File.separator + fileName;
		FileInputStream fis=new FileInputStream(new File(destfileName));
		int index=fileName.indexOf('.');
		String strFileName = fileName.substring(0,index);
		String strServerURL = getUrl(mLogAppID, strFileName);
		URL targetUrl = new URL(strServerURL);
		HandyLogger.debug("Log server url->"+targetUrl);
		connection = (HttpURLConnection) targetUrl.openConnection();
		// MINUTE is 60000 ms, so both timeouts are 120000 ms.
		connection.setConnectTimeout(2*MINUTE);
        connection.setReadTimeout(2*MINUTE);
		connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        OutputStream os = connection.getOutputStream();
        try	{
	        HandyLogger.debug(TAG+"FileName :"+fileName);       	
        } catch (Exception e) {
        	HandyLogger.debug(TAG+"Exception :"+e.getMessage());
        	HandyLogger.error(e);
		}
        // For a local file, available gives the remaining length, so the buffer is sized to the
        // file and filled in one read call.
        int  availableBytes = fis.available();
        byte[] buffer = new byte[availableBytes];
        if (fis.read(buffer,0,availableBytes) > 0)
        {
            os.write(buffer, 0, availableBytes);
        }       
        fis.close();

        // Flush, Commit, Close
        os.flush();
        os.close();
        
     // Response codes from server
        InputStream inputStream=connection.getInputStream();
        HandyLogger.debug("Response from the server->" + connection.getResponseCode());
        HandyLogger.debug("Response from the server->" + connection.getResponseMessage());
        boolean bStatus = false;
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // Only the first read, up to 1024 bytes, is checked for the success marker.
            byte[] tmpBuffer = new byte[1024];
            int numberOfBytesRead = inputStream.read(tmpBuffer);
            byte[] messageBytes = new byte[numberOfBytesRead];
            System.arraycopy(tmpBuffer, 0, messageBytes, 0, numberOfBytesRead);
            String message = new String(messageBytes);
            //Check whether the server send the appropriate message to the client
            HandyLogger.debug("message :"+message);  
            if(message.trim().length() > 0)
            	bStatus = message.startsWith("success");          
        }
        inputStream.close();
        connection.disconnect();
        return bStatus;
	}
	
	/**
	 * Utility method that uploads contents of a file to a server
	 * 
	 * @param fileName name of the file to be uploaded
	 * @return Server's response after uploading these contents
	 * 		   Else, returns null when the file is empty
	 * @throws IOException 
	 */
	private String uploadFileToHttpsServer(String fileName) throws IOException {
		File extFilesDir=null;
		String fileUploadMessage=null;
		extFilesDir = mContext.getExternalFilesDir(null);
		File fileToUpload = new File(extFilesDir.getAbsolutePath()
				+ File.separator + "Logs" + File.separator
				+ mLogAppID);
		String destfileName = fileToUpload + File.separator + fileName;
		FileInputStream fis = new FileInputStream(new File(destfileName));
		try {
			HandyLogger.debug(TAG + "FileName :" + fileName);
		} catch (Exception e) {
			HandyLogger.debug(TAG + "Exception :" + e.getMessage());
			HandyLogger.error(e);
		}

		// An empty file yields no bytes, skips the post and returns null.
		int availableBytes = fis.available();
		byte[] buffer = new byte[availableBytes];
		int numberOfBytesRead = fis.read(buffer, 0, availableBytes);
		if (numberOfBytesRead > 0) {

			// get the file identifier to attach it with the url
			int fileExtIndex = fileName.lastIndexOf('.');
			String fileId = "";
			if(fileExtIndex > 0) {
				fileId = fileName.substring(0, fileExtIndex);
			}
			// The caller takes this path only after the URL was seen to start with https.
			SecureConnecationToServer obj= new SecureConnecationToServer(mContext, getUrl(mLogAppID, fileId));
			fileUploadMessage=obj.postFileData(buffer);
			HandyLogger.debug(TAG + fileUploadMessage);
		}
		fis.close();
		return fileUploadMessage;
	}
	/**
	 * Method to get the config value from mConfigMap.
	 * 
	 * @param strCallerAppId
	 * @param strKey
	 * @return
	 */
	public String getAppConfig(String strCallerAppId,String strKey) {
		// The id must have a config entry, since map is used without a null check.
		HashMap<String,String> map = mConfigMap.get(strCallerAppId);
		String strValue=map.get(strKey); 
		return strValue;
	}
	
	/**
	 * Reads logServerUrl from the shared config map; its scheme decides which upload path
	 * uploadAvilableFiles takes for each file.
	 */
	private String getUrl(String logAppID,String fileName) {
		String timestamp = fileName;
		String logServerURL = getAppConfig(logAppID, "logServerUrl");
		try {

			URL url = new URL(logServerURL);
			String queryString = url.getQuery();
			StringBuilder urlParams = new StringBuilder();
			urlParams.append('?');
			if (!StringUtil.isEmpty(queryString))
				urlParams.append(queryString);
			urlParams.append('&').append("hardwareid=")
					.append(Utils.getHardwareId(Idm.getContext()));
			urlParams.append('&').append("timestamp=").append(timestamp);
			queryString = (queryString != null) ? ("?" + queryString) : "?";
			queryString = queryString + urlParams.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("APPIT::upload url="+logServerURL);
		return logServerURL;
	}
}
