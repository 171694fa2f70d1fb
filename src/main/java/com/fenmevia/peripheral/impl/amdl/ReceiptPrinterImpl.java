package com.fenmevia.peripheral.impl.amdl;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.impl.amdllib.FingerPrintScanner;
import com.fenmevia.peripheral.impl.common.ReceiptPrinterImplBase;

import java.io.IOException;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * Packs text into fixed-width font records and sends them to the printer in checksummed frames,
 * each acknowledged with 0x80.
 */
public class ReceiptPrinterImpl extends ReceiptPrinterImplBase {

	FingerPrintScanner fingerPrintScanner;	
	public String printData;
	int packetBuffer[] ;
	int noBytes;
	private boolean isPrintingSuccess = false;
	private int packetLength;
	
	int responseByte;
	boolean timeoutFlag;
	public String DEVICE_NAME = "AMDL";
	public int NoOfBytes;
	
	public ReceiptPrinterImpl()
	{
		fingerPrintScanner = null;
		packetBuffer = null;
		noBytes = 0;
		noBytes = 0;
		packetLength = 0;
		NoOfBytes = 0;		
		responseByte = 0;
		timeoutFlag = false;
	}
	@Override
	public void setDeviceStreams(int deviceId) {

	}

	@Override
	public void setMessage(int msg_id, String message) {

	}

	@Override
	public boolean print(String data) throws IOException {
		// Each 240-font record is 25 ints (marker plus 24 characters), so the buffer starts with room
		// for 40 records; addPrinterData grows it when more are added.
		packetBuffer = new int[1000];
		noBytes = 0;
        
        // StringTokenizer skips consecutive delimiters, so blank lines print nothing; empty input
        // sends no frame and reports success.
        StringTokenizer st = new StringTokenizer(data, "\n");
        while (st.hasMoreElements()) {
        	String strToken = st.nextToken();
        	// Longer lines print as 24-character pieces, e.g. 50 characters become 24, 24 and 2.
        	if(strToken.length() > 24){
				do {
					strToken = createStringPackets(strToken, 24);
				} while(strToken != null && strToken.length() > 0);
			} else {
				// 240 is 0xF0, the 24-wide font.
				addPrinterData(strToken, 240, false);
			}
        }
        
       int response_byte = sendUserData(packetBuffer,noBytes);
       analyzeStatus(response_byte);
        
		return isPrintingSuccess;
	}
	
	/**
	 * Adds the first chunk of the line to the packet buffer and returns the rest, or null when nothing is left
	 */
	private String createStringPackets(String line,int size)
	{
		// Because of >= a line whose length is an exact multiple of 24 ends on an empty string
		// rather than null; both stop the loop in print.
		if(line.length() >= size) {
			addPrinterData(line.substring(0,size), 240, false);
			line=line.substring(size,line.length());
		}
		else
		{
			addPrinterData(line, 240, false);
			line=null;
		}
		
		return line;
	}
	
	/**
	 * This method is used to copy the collected packet buffer into the given array
	 */
	private int getData(int[] packet)
	{
		System.arraycopy( packetBuffer, 0, packet, 0, noBytes );
		return noBytes;	
	}
	
	/**
	 * This method is used to send data to the printer
	 */
	private int sendUserData(int[] Packet,int length) throws IOException 
	{		
		int status = 0;
		// FilterUserData reads packetLength, so it must be set first. An exception leaves status
		// 0, reported as no response.
		packetLength = 0 + length;
		try {
			status = FilterUserData();

		} catch (Exception e) {
			HandyLogger.error(e);
		}

		return status;

	}
	
	/**
	 * This method is used to filter the data to be print
	 */
	private int FilterUserData() throws IOException 
	{
		int clen = packetLength;
		int packet[] = new int[clen + 4];
		int sIndex = 0, dIndex = 0, dLength = 0;

		NoOfBytes = packetLength;
		
		// Frame layout: 0x7E, 0xB2, the records, 0x04, then the check byte.
		while (clen > 0) {
			packet[0] = 0x7E;
			packet[1] = 0xB2;

			for (dLength = 0; dLength < 50 && dLength < clen; sIndex++) {


				// 0xF0/0xF1 records are 25 ints, so the 50 limit lets only one into a frame.
				if (packetBuffer[sIndex] == 0xF0 || packetBuffer[sIndex] == 0xF1) {
					dLength = dLength + 25;

					if (dLength < 50) {
						sIndex = sIndex + 25 - 1;
						continue;
					} else {

						dLength = dLength - 25;
						break;
					}
				} else if (packetBuffer[sIndex] == 0xF2	|| packetBuffer[sIndex] == 0xF3) {
					// 0xF2/0xF3 records are 43 ints; with the 50 loop bound a frame takes up to
					// two, 86 ints.
					dLength = dLength + 43;

					if (dLength < 125) {
						sIndex = sIndex + 43 - 1;
						continue;
					} else {

						dLength = dLength - 43;
						break;
					}
					
				} else {
					/* Not a font marker */
					return 0x00;

				}


			}

			
			
			System.arraycopy( packetBuffer, dIndex, packet, 2, dLength );

			packet[dLength + 2] = 0x04;

			int checkcode = 0;
			// The check byte XORs everything after 0x7E through the 0x04 terminator; for one
			// 25-int record that is packet[1] to packet[27].
			for (int index = 1; index < dLength + 3; index++) {
				checkcode = checkcode ^ packet[index];
			}

			packet[dLength + 3] = checkcode;

			int response_byte = sendData(packet,dLength+4);
			


			// Only 0x80 advances to the next records; any other byte stops sending and becomes the
			// status.
			if(response_byte == 0x80)
			{
				clen = clen - dLength;
				dIndex = dIndex + dLength;
			}
			else
			{
				return response_byte;
			}

		}
		// Cleared after a complete send; print allocates a fresh buffer on each call.
		packetBuffer = null;
		return 0x80;
	}

	/**
	 * This method is used to send the data
	 * @param data
	 * @param size - Size of the data
	 */
	private int sendData(int[] data,int size) throws IOException 
	{
		// OutputStream.write(int) sends the low 8 bits of each value.
		for (int i = 0; i < size; i++) { 
			outStream.write(data[i]); 
			outStream.flush();}

		int response_byte = 0;
		try{
		      Thread.sleep(200);
		  	}catch(Exception e)
		  	{
		      HandyLogger.error(e);
		  	}
		// One byte is read, and only if it arrived within the 200 ms wait; otherwise 0 is
		// returned, which analyzeStatus reports as no response.
		if (inStream.available() > 0) {
				response_byte = inStream.read();
				HandyLogger.debug("PRINTING Response->"+response_byte); 
		}

		if ((response_byte != 0x80) && !timeoutFlag) {
			timeoutFlag = false;
			
			responseByte = 0;	
		} else {
			responseByte = 0;
		}	
		return response_byte;
	}

	/**
	 * This method is used to add a font marker followed by the line, padded with spaces to the font's width
	 * @param inData
	 * @param Font
	 * @param isCentreAligned
	 */
	private void addPrinterData(String inData, int Font,boolean isCentreAligned)
	{

		int width = 0;

		if (Font == 0xF1 || Font == 0xF0) {
			width = 24;
		} else {
			width = 42;
		}
		
		// inData must be no longer than width; a longer string makes this size negative and throws
		// NegativeArraySizeException.
		char[] splBuff = new char[width - inData.length()];
		char indata[] = new char[width];
		int tIndex = 0;
		

		
		if (inData.length() < width) {
			
			
			int left_space=0;
			
			if(isCentreAligned)
			{
			// e.g. width 24 and a 5-character line give 9 spaces, the text, then 10 spaces of
			// right padding.
			left_space = (width-inData.length())/2;
			
			if(left_space < 0){
				left_space = 0;
			}
				
			for(int i=0;i<=left_space;i++){
				indata[i]=' ';
			}
			}

			BufferFilling(splBuff, width - (inData.length()+left_space));
			tIndex = left_space;
		}
	

		inData.getChars(0, inData.length(), indata, tIndex);
		
		System.arraycopy(splBuff, 0, indata, tIndex + inData.length(), width
				- (inData.length() + tIndex));
		// Each call adds width + 1 ints: the font marker, then each character as its char code.
		if (noBytes + width + 1 > packetBuffer.length) {
			packetBuffer = Arrays.copyOf(packetBuffer, packetBuffer.length * 2 + width + 1);
		}
		packetBuffer[noBytes++] = Font;

		for (int i = 0; i < width; i++) {
			packetBuffer[noBytes++] = indata[i];
		}

	}
	
	/**
	 * This method is used to add the buffer
	 */
	private void BufferFilling(char[] convString, int Size) {
		for (int i = 0; i < Size; i++) {
			convString[i] = ' ';
		}
	}
	
	/**
	 * This method is used to analyze the status of the response
	 */
	private void analyzeStatus(int status) {
		HandyLogger.debug("Printer Response->"+status); 

		String errorMsg = null;
		
		if (status == 0x80) {
			isPrintingSuccess = true;
		} else if (status == 0x41) {
			errorMsg = "Please check paper settings.";
			isPrintingSuccess = false;
		} else if (status == 0x42) {
			errorMsg = "Platen is open.";
			isPrintingSuccess = false;
		} else if (status == 0x48) {
			errorMsg = "Head temperature is high.";
			isPrintingSuccess = false;
		} else if (status == 0x50) {
			errorMsg = "Please provide paper, platen empty.";
			isPrintingSuccess = false;
		} else if (status == 0x60) {
			errorMsg = "Head temperature is low.";
			isPrintingSuccess = false;
		} else if (status == 0x44) {
			errorMsg = "Communication error while printing.";
			isPrintingSuccess = false;
		} else if (status == 0x00) {
			errorMsg = "No response from the printer.";
			isPrintingSuccess = false;
		} else {
			errorMsg = "Unable to print.";
			isPrintingSuccess = false;
		}

		// errorMsg stays null only for 0x80, so only failures reach setMessage.
		if(errorMsg!=null)
			setMessage(5, errorMsg);

	}


	/**
	 * Always reports failure; barcodes are not printed here.
	 */
	@Override
	public boolean printBarcode(String barCodeMessage, int barCodeStartPos)
	{
		return false;
	}


	

}
