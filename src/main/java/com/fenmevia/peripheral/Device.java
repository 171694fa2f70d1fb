/*
 * One broad contract covers receipt printing, magnetic card reading, fingerprint capture, device
 * identity queries and license activation, so a single implementation can serve in all these
 * roles. Unlike most other contracts here, it does not extend Peripheral, so it has no message or
 * stream-scale setters.
 */
package com.fenmevia.peripheral;

import android.widget.ArrayAdapter;

import com.fenmevia.appit.service.IMagneticCardResponse;

public interface Device {
	
	public boolean isSupported();
	
	public boolean isReady();
	
	public ArrayAdapter<String> getBondedDevices(ArrayAdapter<String> mPairedDevicesArrayAdapter);
	
	//print peripheral
	public boolean connect();
	
	public boolean disconnect(boolean badttry);
	
	public boolean print(String toPrint);
	
	public boolean printAdvanced(String toPrint);
	
	public boolean printImage(String filePath);
	
	public boolean printBarCodeData(String data,int barcodeID);
	
	
	//magnetic peripheral
	
	public void setMagneticCardCallback(IMagneticCardResponse iMagCardRes);
	
	/**
	 * Card data can come back from this call directly, through the callback set above, or through
	 * the per-track getters.
	 */
	public String magneticCard();
	
	public String getTrack1Data();
	
	public String getTrack2Data();
	
	public String getDeviceFingerprintDataFormats();
	
	public String getDeviceConnectivityOptions();
	
	public String getDeviceModel();
	
	public String getDeviceSerialNumber();
	
	//fingerprint device
	public String captureTemplateData();
	
	public String captureImageData();
	
	public String getImageData(String imageExtentsion);
	
	/**
	 * Messages come back as an array rather than a single String.
	 */
	public String[] getReturnMessg();
	
	public void stopFingerprintScanner();
	
	public boolean activateLiceneses();
	
	public String deactiveLicenses();
	
}
