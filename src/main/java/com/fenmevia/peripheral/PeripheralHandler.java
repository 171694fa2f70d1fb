/*
 * Declares handler calls for log settings, update checks, downloading and installing updates, and
 * registering Peripheral instances. LOG_MODE, LOG_TYPE and LOG_FILE_SIZE are int keys 1 to 3, and
 * the two status methods take a String and return nothing.
 */
package com.fenmevia.peripheral;

public interface PeripheralHandler 
{
		
		public static final int LOG_MODE = 1;
		
		public static final int LOG_TYPE = 2;	
		
		public static final int LOG_FILE_SIZE = 3;
		
		public void setLogFileSize(int fileSize);
		
		public void setLogUploadType(int typeOfUpload);
		
		public void setLogLevel(int level);	
		
		public void setUpdateCheckType(int typeOfCheck);
		
		public void getUpdateList();
		
		public void startDownload(String updateURL);
		
		public void startInstall(String filePath);
		
		public void getDownloadStatus(String downloadPercent);
		
		public void getInstallStatus(String installStatus);		
		
		public void addPeripheral(Peripheral toAdd);

}
