/*
 * Drives a fingerprint module over a pair of byte streams that every method shares and
 * setBtStreams can swap. enroll sends reset, baud-rate and enroll commands, then starts this
 * object as a thread whose run collects the reply through getResponse and passes it to the
 * peripheral with setImageTemplate. getResponse reads frames ending in 0x1B 0x03, unstuffs and
 * acknowledges each, and joins the payloads until a last or single packet arrives. startFPScanner
 * instead reads a reply byte by byte, pulls out the template behind a hex marker and writes an
 * acknowledgement built from the reply's sixth byte.
 */
package com.fenmevia.peripheral.impl.amdllib;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.peripheral.FingerprintScanner;
import com.fenmevia.peripheral.impl.evolutelib.HexString;
import com.fenmevia.peripheral.impl.idfyr.FingerprintScannerImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FingerPrintScanner extends Thread
{

	// Data Packet ID
	public static final byte FIRST_DATA_PACKET_ID = (byte) 0xC1; // First packet
	public static final byte INTER_DATA_PACKET_ID = (byte) 0x81; // Inter packet
	/**
	 * hasNextPacket treats only LAST and SINGLE as ending a response, so FIRST, INTER and any
	 * unknown ID keep getResponse reading.
	 */
	public static final byte LAST_DATA_PACKET_ID = (byte) 0xA1; // Last packet
	public static final byte SINGLE_DATA_PACKET_ID = (byte) 0xE1; // Single data
	// packet
	public static final byte ID_ASYNCHRONOUS_MESSAGE = (byte) 'q';
	/**
	 * Message IDs read from framedata[5] of asynchronous frames in getResponse.
	 */
	public static final byte MESSAGE_COMMAND_CMD = (byte) 0x01;
	public static final byte MESSAGE_IMAGE_CMD = (byte) 0x02;
	public static final byte MESSAGE_ENROLL_CMD = (byte) 0x04;
	public static final byte MESSAGE_CODE_QUALITY_CMD = (byte) 0x40;
	public static final byte MESSAGE_DETECT_QUALITY_CMD = (byte) 0x80;
	/**
	 * In startFPScanner a sync byte equal to this sets FingerprintScannerImpl.inUse.
	 */
	private static final int FP_STX = 0x21;
	private static final String TAG = "IDPOS: ";
	byte[] fpDatabytes = null;
	/**
	 * Expected values for the header bytes checked in fingerPrintTemplate.
	 */
	byte ENROLL_ID = (byte) 0x21;
	byte ILV_OK = 0x00;
	byte ILVSTS_OK = 0x00;
	byte ISO_197942 = 110;
	byte ILVSTS_HIT = 0x01;
	byte ILVSTS_NO_HIT = 0x02;
	/**
	 * Set by fingerPrintTemplate; getIMyStoreByte reads index 5, so it throws NullPointerException
	 * until a call has reached that assignment.
	 */
	byte[] iMystore = null;

	private InputStream mInputFromSocket = null;
	private OutputStream mOutputToSocket = null;

	SagemFP fp;

	/**
	 * Written by run on the worker thread; it stays null when getResponse throws.
	 */
	public byte[] imageData;

	FingerprintScanner peripheral;
	
	public FingerPrintScanner(InputStream inputStream, OutputStream outputStream, FingerprintScanner peripheral)
	{
		this.fp = new SagemFP();
		imageData = null;
		mInputFromSocket = inputStream;
		mOutputToSocket = outputStream;
		this.peripheral = peripheral;
	}

	/**
	 * This method is used to get the fingerprint template
	 * 
	 * @param bout :<code>SimpleByteBuffer </code>
	 * @return :<code>byte </code>:byte[]
	 * @throws IOException :<code>IOException </code>
	 */
	public byte[] fingerPrintTemplate(SimpleByteBuffer bout) throws IOException 
	{
		
		// Cleared first so a template from an earlier call is never returned by this one.
		fpDatabytes = null;
		try 
		{
			
			String str = HexString.bufferToHex(bout.toByteArray());
			String fpData = null;
			String templateHex = null;

			// The template runs from the marker to the end of the buffer, minus the last 8 hex
			// digits (a 4-byte trailer). For example, 30 bytes from the marker give 60 digits, of
			// which 52 are kept, making a 26-byte template.
			int fpIndex = str.indexOf("464D52");
			if (fpIndex != -1) 
			{
				fpData = str.substring(fpIndex);
				templateHex = fpData.substring(0, fpData.length() - 8);
				fpDatabytes = HexString.hexToBuffer(templateHex);
			} 
			else 
			{
				return null;
			}
			
			iMystore = HexString.hexToBuffer(str);
			
			// Header check for a single-packet enroll reply with OK statuses. A buffer shorter
			// than 18 bytes throws here, and the catch below still returns the template already
			// found.
			if (iMystore[3] == 0x02 && iMystore[4] == (byte) 0xE1
					&& iMystore[5] >= 0x00 && iMystore[6] == ENROLL_ID
					&& iMystore[9] == ILV_OK && iMystore[10] == ILVSTS_OK
					&& iMystore[11] == (byte) 0xFF && iMystore[12] == (byte) 0xFF
					&& iMystore[13] == (byte) 0xFF && iMystore[14] == (byte) 0xFF
					&& (iMystore[15] == ISO_197942 || iMystore[15] == 0x00)
					&& iMystore[16] >= 0x00 && iMystore[17] >= 0x00)
			{
				// The length at offsets 16 and 17 is bounded by the bytes after offset 18 before
				// any copy is made.
				short len = Util.getLength(iMystore[16], iMystore[17]);
				if (len >= 0 && len <= iMystore.length - 18)
				{
					byte[] databytes = new byte[len];
					System.arraycopy(iMystore, 18, databytes, 0, len);
				}
			}
			if (bout.toByteArray().length == 0) 
			{
				return null;
			}
		} 
		catch (Exception e) 
		{
			HandyLogger.error(e);
		}
		// After an exception the fpDatabytes field is returned as it stands, null unless this
		// call set it.
		return fpDatabytes;
	}

	public byte[] getIMyStoreByte() 
	{
		// 98 is 0x62, the second byte readBaudResponse waits for in a reply.
		byte[] acknowledgement = { 2, 98, iMystore[5] };
		return acknowledgement;
	}

	/**
	 * Order: reset, then baud rate (which blocks until its reply pattern arrives), then a
	 * one-second pause, the enroll command and the reader thread. A Thread starts only once, so a
	 * second enroll on the same instance writes the command and then throws
	 * IllegalThreadStateException.
	 */
	public void enroll() throws Exception 
	{
		FPReset();
		setBaudRate();
		byte enroll[] = fp.getEnrollCmd();
		Thread.sleep(1000);
		write(enroll);
		start();

	}

	@Override
	public void run() 
	{
		try 
		{
			imageData = getResponse();
		} 
		catch (Exception e) 
		{
			HandyLogger.error(e);
		}
		// Runs even after a failure, so the peripheral then receives null.
		peripheral.setImageTemplate(imageData);
	}

	public byte[] getResponse() throws Exception 
	{
		long startTime = System.currentTimeMillis();
		SimpleByteBuffer buf = new SimpleByteBuffer();
		try 
		{
			boolean nextPacket = false;
			byte packetID;
			byte commandID;
			do 
			{
				byte[] packetdata = readTillEnd();
				if (packetdata.length == 0 || packetdata == null) 
				{
					throw new RuntimeException("Not able to receive Sagem Response");

				}

				// Packet layout: byte 1 is the packet ID, and the two leading and two trailing
				// bytes (the 0x1B 0x03 terminator) are dropped before unstuffing.
				packetID = packetdata[1];

				byte[] framedata = new byte[packetdata.length - 4];
				System.arraycopy(packetdata, 2, framedata, 0, framedata.length);

				framedata = Util.unStuff(framedata);

				// The payload drops the first unstuffed byte and the last two. For example, 10
				// unstuffed bytes leave 7.
				byte[] frame = new byte[framedata.length - 3];
				System.arraycopy(framedata, 1, frame, 0, frame.length);

				// The acknowledgement is built from the first unstuffed byte and sent for every
				// frame before it is interpreted, including asynchronous ones.
				write(Util.getAck(framedata[0]));

				commandID = framedata[1];

				// An asynchronous message always keeps the loop going, even under a last or single
				// packet ID, because the actual reply is still to come.
				nextPacket = hasNextPacket(packetID)
						|| (commandID == ID_ASYNCHRONOUS_MESSAGE);

				if (commandID == ID_ASYNCHRONOUS_MESSAGE) 
				{
					byte messageID = framedata[5];

					switch (messageID) 
					{

					case MESSAGE_COMMAND_CMD:
						
						Util.getCommandMessage(framedata[8]);
						
						break;

					case MESSAGE_DETECT_QUALITY_CMD:
					// Scales a raw value on a 0–120 scale to a percentage: 90 becomes 75. The byte
					// is signed, so raw values above 127 give negative results.
					final	int detectQualityPercent = framedata[8] * 100
								/ 120;

						break;

					case MESSAGE_CODE_QUALITY_CMD:
						int codeQualityPercent = framedata[8] * 100
								/ 120;

						break;

					}
				} 
				else 
				{
					byte[] data = new byte[frame.length];
					System.arraycopy(frame, 0, data, 0, data.length);

					// Only the first packet goes through processPacket; later packets are appended
					// unchanged.
					if (packetID != FIRST_DATA_PACKET_ID) 
					{
						buf.append(data);

					} 
					else 
					{
						buf.append(processPacket(data));
					}
				}

			} 
			while (nextPacket);

			
			HandyLogger.debug("FingerPrintCapture Image Capture time: "+((System.currentTimeMillis()-startTime)/1000)+" sec");

		} 
		catch (Exception e) 
		{
			HandyLogger.error(e);
			throw e;
		}
		return buf.toByteArray();
	}

	private byte[] processPacket(byte[] packetdata)
	{
		try 
		{
			byte hPortLSBType = packetdata[2];
			byte hPortMSBType = packetdata[1];
		}
		catch (Exception e) 
		{
			HandyLogger.error(e);
		}

		int i = 0, iFPFrameStartPos = 0;
		String sPacketData = HexString.bufferToHex(packetdata, 0, 20);
		// The five-byte pattern's hex index is converted to the byte offset just after it. A match
		// at hex index 6 gives (6+10)/2 = 8. With no match, i is -1 and the offset is (−1+10)/2 =
		// 4.
		i = sPacketData.indexOf("FFFFFFFF02");
		iFPFrameStartPos = (i + 10) / 2;

		int iFPStartPos, iTemplateLen;

		checkRange(packetdata, iFPFrameStartPos, 2);
		// The two length bytes are little-endian: 0x10 at the offset and 0x02 after it give 0x0210
		// = 528.
		iTemplateLen = getLen(packetdata, iFPFrameStartPos, false);

		iFPStartPos = iFPFrameStartPos + 2;

		checkRange(packetdata, iFPStartPos, iTemplateLen);
		byte[] fpTemplate = new byte[iTemplateLen];
		System.arraycopy(packetdata, iFPStartPos, fpTemplate, 0, iTemplateLen);

		// A trailer with 0x00 at +7 and 0x0A at +8 past the template starts at +7; otherwise it
		// starts at +3. The method returns everything from that start to the end of the packet.
		checkRange(packetdata, iFPStartPos + iTemplateLen + 3, 12);
		int hLCDonoff = iFPStartPos + iTemplateLen + 7;
		if (packetdata[hLCDonoff] != 0x00
				|| packetdata[iFPStartPos + iTemplateLen + 8] != 0x0A)
		{
			hLCDonoff = iFPStartPos + iTemplateLen + 3;
		}

		byte[] tFPdata = new byte[12];
		checkRange(packetdata, hLCDonoff, tFPdata.length);
		System.arraycopy(packetdata, hLCDonoff, tFPdata, 0, tFPdata.length);
		int iLocationcan = packetdata.length - hLCDonoff;

		byte[] szFPData = new byte[iLocationcan];

		System.arraycopy(packetdata, hLCDonoff, szFPData, 0, szFPData.length);

		return szFPData;
	}

	private static void checkRange(byte[] data, int offset, int length)
	{
		// Comparing with data.length - length avoids the int overflow that offset + length could
		// cause.
		if (offset < 0 || length < 0 || offset > data.length - length)
		{
			throw new IllegalArgumentException("Invalid fingerprint packet length");
		}
	}

	public static int getLen(byte[] src, int pos, boolean bLSBMSB) 
	{
		byte[] b = new byte[2];
		if (bLSBMSB) 
		{
			b[0] = src[pos];
			b[1] = src[pos + 1];
		} 
		else 
		{
			b[0] = src[pos + 1];
			b[1] = src[pos];
		}

		// The two bytes are read as an unsigned value in the range 0 to 65535.
		return Integer.parseInt(HexString.bufferToHex(b), 16);
	}

	public void write(byte[] bytes) throws IOException 
	{
		mOutputToSocket.write(bytes);
		mOutputToSocket.flush();
	}

	public byte[] readTillEnd() throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int read = 0;
		byte[] sTemp = new byte[2];
		byte[] buffer = new byte[8];
		// Reads up to 8 bytes at a time until the last two collected bytes are 0x1B 0x03, which
		// needs at least 3 bytes collected. At end of stream, read returns -1 and bout.write
		// throws IndexOutOfBoundsException.
		while (!(sTemp[0] == 0x1b && sTemp[1] == 0x03)) {

			read = mInputFromSocket.read(buffer);
			bout.write(buffer, 0, read);

			byte[] temp = bout.toByteArray();

			if (temp.length > 2) {
				sTemp[0] = temp[temp.length - 2];
				sTemp[1] = temp[temp.length - 1];
			}
		}

		return bout.toByteArray();
	}

	public void close() throws IOException {
		mOutputToSocket.close();
		mInputFromSocket.close();
	}

	/**
	 * This method is used to FP Reset
	 * @throws IOException 
	 */
	public void FPReset() throws IOException 
	{
		byte[] reset = fp.getResetBytes();
		mOutputToSocket.write(reset);
		mOutputToSocket.flush();
		try
		{
			// The one-second pause follows every reset; an interrupt is logged and not rethrown.
			Thread.sleep(1000);
		}
		catch(InterruptedException e)
		{
			HandyLogger.error(e);
		}

	}

	/**
	 * This method is used to enter the FPSMode
	 * @throws Exception
	 */
	public void enterFPSMode() throws Exception {
		// A fixed command followed by a one-second wait; an interrupt propagates to the caller.
		byte[] data = HexString.hexToBuffer("8ac991045c");
		mOutputToSocket.write(data);
		mOutputToSocket.flush();
		Thread.sleep(1000);

	}

	public byte[] startFPScanner() throws IOException 
	{
		// verifyBytes must hold at least 7 entries; a null value is only logged, and the first
		// read byte then throws NullPointerException.
		byte[] verifyBytes = fp.getVerifyBytes();
		SimpleByteBuffer buf = new SimpleByteBuffer();
		if(verifyBytes==null)
			HandyLogger.debug("::: startFPScanner verifyBytesNULL");
		if(mInputFromSocket==null)
			HandyLogger.debug("::: startFPScanner mInputFromSocketNULL");
		
		while (true) 
		{
			int read = mInputFromSocket.read();
			if (read == -1)
			{
				throw new IOException("End of stream while reading fingerprint response");
			}
			// After a byte equal to entry 0, the next byte decides: entry 1 ends the reply and
			// keeps both bytes, entry 2 is replaced by entry 3, entry 4 keeps only the second
			// byte, and entry 5 is replaced by entry 6. Any other pair is dropped.
			if(read == verifyBytes[0]) 
			{
				// checking for match/no match response other than sync data
				int nextRead = mInputFromSocket.read();
				if (nextRead == verifyBytes[1]) 
				{
					buf.append((byte) read);
					buf.append((byte) nextRead);
					break;
				}
				else if(nextRead == verifyBytes[2])
				{
					buf.append((byte) verifyBytes[3]);
					continue;
				}
				else if(nextRead == verifyBytes[4])
				{
					buf.append((byte) nextRead);
					continue;
				} 
				else if (nextRead == verifyBytes[5])
				{
					buf.append((byte) verifyBytes[6]);
				}
			}
			else 
			{
				// accumulate sync data
				buf.append((byte) read);

				if(read==FP_STX)
				{
					FingerprintScannerImpl.inUse = true;
				}
			}

		}

		HandyLogger.debug(TAG+"::: startFPScanner startFPSScanner-Buffer:"+HexString.bufferToHex(buf.buf));
		byte[] fingerPrintTemplate=null;
		fingerPrintTemplate = fingerPrintTemplate(buf);
		// The stuffed acknowledgement echoes the sixth collected byte, the same value
		// getIMyStoreByte returns unstuffed.
		byte[] b = Util.stuffing(new byte[] { 2, 98, buf.buf[5] });
		write(b);
		HandyLogger.debug(TAG+"::: startFPScanner Write Ack: "+HexString.bufferToHex(b));
		if (buf.buf.length >= 0 || buf.buf[0] == 0x02 || buf.buf[1] == (byte) 0xe2) 
		{
			return fingerPrintTemplate;
		} 
		else
		{
			return null;
		}
	}

	public void setBaudRate() 
	{
		byte[] bSetBaudRate = fp.getBaudRateCmd();
		try
		{
			// An IOException from the write is logged and not rethrown, so enroll carries on.
			write(bSetBaudRate);

			readBaudResponse();

		} 
		catch (IOException e) 
		{
			HandyLogger.error(e);
		}
	}

	public void readBaudResponse() 
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int read = 0;
		int count = 0;
		byte[] sTemp = new byte[3];
		byte[] buffer = new byte[8];
		
		// First waits until the third- and second-to-last collected bytes are 0x02 0xE2. An
		// IOException ends the wait early.
		while (!(sTemp[0] == 0x02 && sTemp[1] == (byte) 0xe2)) 
		{
			try
			{
				read = mInputFromSocket.read(buffer);
			} 
			catch (IOException e) 
			{
				HandyLogger.error(e);
				break;
			}
			bout.write(buffer, 0, read);
			byte[] temp = bout.toByteArray();

			if (temp.length > 2) 
			{
				sTemp[0] = temp[temp.length - 3];
				sTemp[1] = temp[temp.length - 2];
			}
			count = count + read;

		}
		
		try 
		{
			bout.flush();
		}
		catch (IOException e) 
		{
			HandyLogger.error(e);
		}
		
		// Ack Call for baudrate response

		byte[] baudrateack = bout.toByteArray();
		// The fixed acknowledgement is sent only if any bytes arrived.
		if (count != 0) {

			byte[] dollbyteack = new byte[] { 0x02, (byte) 0xe1, 0x00,
					(byte) 0xee, 0x01, 0x00, 0x00, (byte) 0x80, 0x1b, 0x12,
					0x1b, 0x03 };

			try {
				write(dollbyteack);
			} catch (IOException e) {
				HandyLogger.error(e);
			}
		}
		sTemp = new byte[3];
		buffer = new byte[8];
		// bout is not cleared, so this second wait, for 0x02 0x62 at the fourth- and third-to-last
		// bytes, scans the same accumulated buffer. It always reads at least once more because
		// sTemp was reset.
		while (!(sTemp[0] == 0x02 && sTemp[1] == 0x62)) {

			try {
				read = mInputFromSocket.read(buffer);
			} catch (IOException e) {
				HandyLogger.error(e);
				break;
			}
			bout.write(buffer, 0, read);
			byte[] temp = bout.toByteArray();

			if (temp.length > 2) {
				sTemp[0] = temp[temp.length - 4];
				sTemp[1] = temp[temp.length - 3];

			}
			count = count + read;

		}

		byte[] res = bout.toByteArray();
		
		try {
			bout.flush();
		} catch (IOException e) {
			HandyLogger.error(e);
		}

	}
	
	public void setBtStreams(InputStream inputStream, OutputStream outputStream) throws IOException {
		
		// The old streams are replaced without being closed, and the old output is flushed first.
		if(mInputFromSocket!=null) {
			mInputFromSocket = null;			
		}
			
		mInputFromSocket = inputStream;
		
		if(mOutputToSocket!=null) {
			mOutputToSocket.flush();
			mOutputToSocket = null;
		}
		
		mOutputToSocket = outputStream;
		
	}

	/**
	 * This method is used to check whether more
	 * packets follow the packetID
	 * @param packetID
	 * @return boolean if true :is First / Middle Packet
	 */
	public static boolean hasNextPacket(byte packetID) 
	{
		return !(packetID == LAST_DATA_PACKET_ID
				|| packetID == SINGLE_DATA_PACKET_ID);
	}

}
