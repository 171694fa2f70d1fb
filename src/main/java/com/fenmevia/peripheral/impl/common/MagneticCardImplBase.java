/*
 * Base class for a magnetic stripe card reader. The subclass supplies the streams through
 * setInStream and setOutStream and fills the three track fields, and getData returns them by name.
 */
package com.fenmevia.peripheral.impl.common;

import com.appit.bluetooth.BluetoothImpl;
import com.fenmevia.peripheral.CardReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class MagneticCardImplBase implements CardReader {
	public final static int NO_ERROR=0;
	public final static int TRACK1_READERROR=1;
	public final static int TRACK2_READERROR=2;
	public final static int MAGCARD_READERROR=3;
	public final static int LRC_ERROR=4;
	public final static int NO_DATA=5;
	public final static int FAILED=10;	

	protected String Track1Data;
	protected String Track2Data;
	protected String Track3Data;
	public boolean isConnected = false;	
	private String deviceAddress = null;

	protected InputStream inStream = null;
	protected OutputStream outStream = null;
	private BluetoothImpl btSettings = null;

	public MagneticCardImplBase() {
		btSettings = new BluetoothImpl(deviceAddress);
	}
	public void delay(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips only the bytes available at this moment and returns their count. setInStream must be
	 * called first.
	 */
	public int cleanUp() throws IOException{
		int leftBytes = inStream.available();		
		inStream.skip(leftBytes);
		return leftBytes;
	}

	/**
	 * Matching is case-sensitive. A null or unknown name returns an empty string, while a known
	 * track that has not been read returns null.
	 */
	public String getData(String type) {
		if (type != null && type.equals("Track1")) {
			return Track1Data;
		} else if (type != null && type.equals("Track2")) {
			return Track2Data;
		} else if (type != null && type.equals("Track3")) {
			return Track3Data;
		} else {
			return "";
		}
	}

	/**
	 * Returns null in this class.
	 */
	protected String readMagneticStripTrackData() throws IOException{
		return null;
	}

	public void setInStream(InputStream inStream){
		this.inStream=inStream;
	}

	public void setOutStream(OutputStream outStream){
		this.outStream=outStream;		
	}
}
