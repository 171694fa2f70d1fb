/*
 * Declares a receipt printer peripheral; print may throw IOException, and printBarcode takes a
 * barcode type id.
 */
package com.fenmevia.peripheral;

import java.io.IOException;

public interface ReceiptPrinter extends Peripheral{
	
	public boolean print(String toPrint) throws IOException;
	
	public boolean printBarcode(String toPrint,int barcodeID);

}
