package com.fenmevia.peripheral.impl.common;

import com.fenmevia.peripheral.ReceiptPrinter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the receipt printers: holds the device streams that the owning DeviceImpl hands over
 * after connecting, like MagneticCardImplBase does for the card readers.
 */
public abstract class ReceiptPrinterImplBase implements ReceiptPrinter {

	protected InputStream inStream = null;
	protected OutputStream outStream = null;

	public void setInStream(InputStream inStream){
		this.inStream=inStream;
	}

	public void setOutStream(OutputStream outStream){
		this.outStream=outStream;
	}
}
