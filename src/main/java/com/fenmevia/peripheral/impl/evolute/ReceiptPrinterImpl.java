/*
 * Prints text and barcodes by creating a Printer over the inherited input and output streams on
 * each call. Success is reported as a boolean, and any exception becomes false.
 */
package com.fenmevia.peripheral.impl.evolute;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.common.ReceiptPrinterImplBase;
import com.fenmevia.peripheral.impl.evolutelib.Printer;

public class ReceiptPrinterImpl extends ReceiptPrinterImplBase
{
	private boolean isPrintingSuccess = false;
	Printer evoPrinter = null;
	
	/**
	 * Builds a new Printer on the shared streams for each call. If it throws, the field is
	 * reset to false.
	 */
	@Override
	public boolean print(String data) {
		try {
			Printer printer = new Printer(inStream, outStream);
			printer.addText((byte) 0x01,data);
			isPrintingSuccess = printer.startPrinting();
		} catch (Exception e) {
			HandyLogger.error(e);
			isPrintingSuccess = false;
		}
		return isPrintingSuccess;
	}
	
	@Override
	public boolean printBarcode(String data,int barcodeType) 
	{
		boolean printSuccess = false;
		try
		{
			// Unlike print, this keeps the Printer in the evoPrinter field.
			evoPrinter  = new Printer(inStream, outStream);
			return (evoPrinter!=null)?evoPrinter.barcode(data,barcodeType):false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			printSuccess=false;
		}
		return printSuccess;
	}

	@Override
	public void setDeviceStreams(int deviceStreamId)
  	{
  	}

	@Override
	public void setMessage(int messageId, String message)
	{
	}
  
}
