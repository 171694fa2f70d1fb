/*
 * Declares a fingerprint scanner peripheral with connection, auto-reset and device-address
 * settings. Its capture calls return nothing, so results are read through getImageData and
 * getTemplateData or delivered to the Handler given to setHandler.
 */
package com.fenmevia.peripheral;

import android.os.Handler;
import android.widget.ArrayAdapter;

import java.io.IOException;

public interface FingerprintScanner extends Peripheral {
	
	public boolean disable();

	/**
	 * Unlike the other lifecycle calls, connect declares IOException.
	 */
	public boolean connect() throws IOException;
	
	public boolean disconnect();
	
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter);
	
	public void captureImageData();

	public String getImageData(String imageExtemsion) throws IOException;
	
	public boolean getAutoReset();
	
	public void setAutoReset(boolean autoReset);
	
	public void setAutoResetForNoScheduleScan(boolean autoReset);
	
	public void setDeviceAddress(String address);
	
	public void setImageTemplate(byte[] temp);
	
	public void captureTemplateData();
	
	public String getTemplateData(String mac);
	
	public void setHandler(Handler mHandler);
	
	public boolean enable();
	
	public int getStatus();
}
