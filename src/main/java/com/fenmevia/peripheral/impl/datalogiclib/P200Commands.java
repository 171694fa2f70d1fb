package com.fenmevia.peripheral.impl.datalogiclib;

import android.util.Log;

public class P200Commands {
	
	/*-----BARCODE TYPE------*/
	public static final int BARCODE_CODE128 = 0;
	public static final int BARCODE_EAN_8 = 1;
	public static final int BARCODE_EAN_13 = 2;
	public static final int BARCODE_UPC_A = 3;
	public static final int BARCODE_UPC_E = 4;

	/*-----PIN ENCRYPTION TYPE------*/
	public static final int PIN_ENCRYPTION_FIXED_KEY_3DES = 0x01;
	public static final int PIN_ENCRYPTION_MK_SK_3DES = 0x02;
	public static final int PIN_ENCRYPTION_DUKPT = 0x03;
	public static final int PIN_ENCRYPTION_DUKPT_3DES = 0x04;
	public static final int PIN_ENCRYPTION_MK_SK_DES = 0x05;
	
	/*-----PICC OPERATION INFO------*/
	public static final byte PICC_OPEN_READER = 0x01;
	public static final byte PICC_APDU_CMD = 0x01;
	public static final byte PICC_SEND_CMD = 0x02;
	public static final byte PICC_CLOSE_READER = 0x03;
	public static final byte PICC_M1_AUTH = 0x10;
	public static final byte PICC_M1_READ = 0x11;
	public static final byte PICC_M1_WRITE = 0x12;
	public static final byte PICC_M1_OPERATION = 0x13;
	public static final byte PICC_M1_OPERATION_INIT = 0x14;
	
	public enum M1OperationType {ADD, DECREASE, COPY}
	
	/**
	 * print barcode 
	 * @param barcodeType  supports the barcode type CODE 128, EAN 8, EAN 13, UPC A, and UPC E
	 * @param barcodeData	the data to be printed
	 * @param height	the height to print the barcode (min 100/max 200)
	 * @return barcode print command, or null for an invalid type or null data
	 */
	public static byte[] getBarcodePrintingCmd(int barcodeType, String barcodeData, String height){
		if(barcodeType > BARCODE_UPC_E || barcodeType < 0 || barcodeData == null)
			return null;
		// Throws NumberFormatException when height is null or not a number. The value is then
		// clamped to 100..200, so 250 is sent as 200.
		int heightInt = Integer.parseInt(height);
		if(heightInt > 200)
			heightInt = 200;
		else if(heightInt < 100)
			heightInt = 100;
		// Seven header bytes come before the barcode text. An 8-character EAN-8 value gives a
		// 15-byte payload.
		byte[] data = new byte[7 + barcodeData.length()];
		data[0] = 0x1D;
		data[1] = 0x68;
		// Heights above 127 become negative Java bytes but keep their bit pattern; 200 is sent as
		// 0xC8.
		data[2] = (byte) heightInt;
		data[3] = 0x1D;
		data[4] = 0x6B;
		switch (barcodeType) {
		case BARCODE_CODE128:
			data[5] = 0x49;
			// Only CODE 128 sends the real text length. The other types send a fixed digit count
			// (8, 13, 12, 8) whatever the text length is.
			data[6] = (byte) barcodeData.length();
			break;
		case BARCODE_EAN_8:
			data[5] = 0x03;
			data[6] = 0x08;
			break;
		case BARCODE_EAN_13:
			data[5] = 0x02;
			data[6] = 0x0D;
			break;
		case BARCODE_UPC_A:
			data[5] = 0x00;
			data[6] = 0x0C;
			break;
		case BARCODE_UPC_E:
			data[5] = 0x01;
			data[6] = 0x08;
			break;
		}	
		byte[] barcodeDataByte = P200Commands.stringToAsciiHex(barcodeData);		
		System.arraycopy(barcodeDataByte, 0, data, 7, barcodeDataByte.length);
		byte[] cmd = PocketPos.FramePack((byte) 68, data, 0, data.length);
		return cmd;
	}
	
	/**
	 * Keeps only the low 8 bits of each char, so 'A' becomes 0x41. Characters above 0xFF lose
	 * their high bits. An empty string gives an empty array.
	 */
	public static byte[] stringToAsciiHex(String content) {
		byte[] data = new byte[content.length()];
		for(int i = 0; i<content.length(); i++) {
			char ch = content.charAt(i);
			data[i] = (byte)ch;
		}
		return data;
	}
	
	/**
	 * Print a QR code with the sent content
	 * @param moduleSize   QR code size
	 * @param printAlign   QR code printing align
	 * @param errorCorrectionLevel  error correction level
	 * @param maskingNumber   masking value
	 * @param qrCodeContent   QR code contents
	 * @return  QR code print command
	 */
	public static byte[] getQRCodePrintingCmd(int moduleSize, int printAlign, int errorCorrectionLevel, int maskingNumber, String qrCodeContent) {
		byte[] qrCodeData = UTF8Util.string2BytesUTF8(qrCodeContent);
		// The length field counts UTF-8 bytes, not characters, so non-ASCII content makes it
		// larger than qrCodeContent.length().
		byte[] data = new byte[9 + qrCodeData.length];
		data[0] = 0x1D;
		data[1] = 0x6B;
		data[2] = 0x50;
		data[3] = (byte) moduleSize;
		data[4] = (byte) printAlign;
		data[5] = (byte) errorCorrectionLevel;
		data[6] = (byte) maskingNumber;
		// The content length is written as two bytes at offsets 7 and 8, before the content
		// itself.
		System.arraycopy(ByteConvert.int2byte2(qrCodeData.length), 0, data, 7, 2);
		System.arraycopy(qrCodeData, 0, data, 9, qrCodeData.length);
		byte[] cmd = PocketPos.FramePack((byte) 68, data, 0, data.length);
		return cmd;
	}
	
	/**
	 * External PIN keypad input 
	 * @param pan  optional PAN; sent with zero length when null or empty
	 * @param pinType  text sent to the keypad; must not be null or empty
	 * @return PIN input command, or null when pinType is null or empty
	 */
	public static byte[] getPinCmd(String pan, String pinType){
		if(pinType == null || pinType.equals(""))
			return null;
		byte[] data;
		// Layout is 0x03, PAN length, PAN bytes, pinType length, pinType bytes, then a trailing
		// 0x01. A 4-byte PAN with a 2-byte pinType gives 10 bytes.
		if(pan != null && !pan.equals("")){
			// getBytes() uses the platform default charset.
			byte[] panData = pan.getBytes();
			data = new byte[4+panData.length + pinType.getBytes().length];
			data[0] = 0x03;
			// Each length is cast to a single byte, so values above 255 wrap.
			data[1] = (byte)panData.length;
			System.arraycopy(panData, 0, data, 2, panData.length);
			data[2+panData.length] = (byte) pinType.getBytes().length;
			System.arraycopy(pinType.getBytes(), 0, data, 3+panData.length, pinType.getBytes().length);
			data[data.length-1] = 0x01;
		} else{
			data = new byte[4+pinType.getBytes().length];
			data[0] = 0x03;
			data[1] = 0x00;
			data[2] = (byte) pinType.getBytes().length;
			System.arraycopy(pinType.getBytes(), 0, data, 3, pinType.getBytes().length);
			data[data.length-1] = 0x01;
		}
		byte[] cmd = PocketPos.FramePack((byte) 77, data, 0, data.length);
		return cmd;
	}
	
	/**
	 * start search for cards
	 * @param timeout Max seek time, 1~30
	 * @return 	search card command, or null for an out-of-range timeout
	 */
	public static byte[] getPiccOpenReaderCmd(int timeout) {
		if(timeout < 1 || timeout > 30) {
			Log.e("P200Commands->getPiccOpenCmd", "param timeout must be 1~30");
			return null;
		}
		// timeout is sent as two ASCII digits
		String str;
		// Pads to two digits, so 5 becomes "05" and is sent as 0x30 0x35.
		if(timeout < 10) {
			str = "0"+timeout;
		} else {
			str = ""+timeout;
		}
		byte[] paramData = new byte[]{0x01, (byte)str.charAt(0), (byte)str.charAt(1)};
		byte[] data = PocketPos.FramePack((byte) 64, paramData, 0, 3);
		return data;
	}
	
	public static byte[] getPiccM1AuthCmd(byte[] cardSerialNumber, int blockNumber, byte[] key) {
		// Block numbers are limited to 0x00..0x3f, which is 64 blocks.
		if(blockNumber < 0x00 || blockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1AuthCmd", "param blockNo must be 0x00~0x3f");
			return null;
		}
		if(cardSerialNumber == null) {
			Log.e("P200Commands->getPiccM1AuthCmd", "param serialNo must be not null");
			return null;
		}		
		// key must not be null. The payload is four header bytes, then the key, then the serial
		// number.
		byte[] data = new byte[4 + key.length + cardSerialNumber.length];
		data[0] = 0x02;
		data[1] = (byte) 0x10;
		data[2] = (byte) 0x0A;
		data[3] = (byte) blockNumber;
		System.arraycopy(key, 0, data, 4, key.length);
		System.arraycopy(cardSerialNumber, 0, data, 4+key.length, cardSerialNumber.length);
		// All card-reader commands are framed with code 64. Printing uses 68, PIN entry 77 and
		// display 79.
		byte[] cmd = PocketPos.FramePack((byte) 64, data, 0, data.length);
		return cmd;
	}
	
	public static byte[] getPiccM1ReadCmd(int blockNumber) {
		if(blockNumber < 0x00 || blockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1ReadCmd", "param blockNo must be 0x00~0x3f");
			return null;
		}
		byte[] data = new byte[]{0x02, (byte)0x11, (byte) blockNumber};
		byte[] cmd = PocketPos.FramePack((byte) 64, data, 0, data.length);
		return cmd;
	}
	
	public static byte[] getPiccM1WriteCmd(int blockNumber, String content) {
		if(blockNumber < 0x00 || blockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1WriteCmd", "param blockNo must be 0x00~0x3f");
			return null;
		}
		// The 16-byte limit applies to the encoded bytes, not the character count.
		if(content == null || content.length() ==0 || content.getBytes().length > 16) {
			Log.e("P200Commands->getPiccM1WriteCmd", "param content must be 1~16 byte(s)");
			return null;
		}
		byte[] data = new byte[4 + content.getBytes().length];
		data[0] = 0x02;
		data[1] = (byte) 0x12;
		data[2] = (byte) blockNumber;
		data[3] = (byte) content.getBytes().length;
		System.arraycopy(content.getBytes(), 0, data, 4, content.getBytes().length);
		byte[] cmd = PocketPos.FramePack((byte) 64, data, 0, data.length);
		return cmd;
	}
	
	/**
	 * Closing the card reader module
	 * @return close Reader Command
	 */
	public static byte[] getPiccCloseReaderCmd() {
		// Unlike the other PICC commands, this one sends only the operation byte, with no
		// sub-command or parameters.
		byte[] data = new byte[]{0x03};
		byte[] cmd = PocketPos.FramePack((byte) 64, data, 0, data.length);
		return cmd;
	}
	
	public static byte[] getDisplayCmd(String displayData, int timeout){
		byte[] data = PocketPos.convertDisplayData(displayData, timeout);
		return PocketPos.FramePack((byte) 79, data, 0, data.length);
	}
	
	public static byte[] getPiccM1OperationInitCmd(int blockNumber, int destinationBlockNumber){
		if(blockNumber < 0x00 || blockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1OperationInitCmd", "param blockNo must be 0x00~0x3f");
			return null;
		}
		if(destinationBlockNumber < 0x00 || destinationBlockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1OperationInitCmd", "param backupBlockNo must be 0x00~0x3f");
			return null;
		}
		byte[] data = new byte[]{0x02, 0x14, (byte) blockNumber, (byte) destinationBlockNumber};
		return PocketPos.FramePack((byte) 64, data, 0, data.length);
	}
	
	/**
	 * To add, subtract or copy the RFID block.
	 * @param m1OperationType  the operation to perform
	 * @param blockNumber  source block, 0x00~0x3f
	 * @param value  operand value, sent as 4 bytes
	 * @param desBlockNumber  backup block, 0x00~0x3f
	 * @return operation command, or null for an out-of-range block number
	 */
	public static byte[] getPiccM1OperationCmd(M1OperationType m1OperationType, int blockNumber, int value, int desBlockNumber){
		if(blockNumber < 0x00 || blockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1OperationCmd", "param blockNo must be 0x00~0x3f");
			return null;
		}
		if(desBlockNumber < 0x00 || desBlockNumber > 0x3f) {
			Log.e("P200Commands->getPiccM1OperationCmd", "param backupBlockNo must be 0x00~0x3f");
			return null;
		}
		// Layout is 0x02, 0x13, the operation code, source block, a 4-byte value, then the
		// destination block.
		byte[] data = new byte[9];
		data[0] = 0x02;
		data[1] = 0x13;
		// Throws NullPointerException when m1OperationType is null.
		switch (m1OperationType) {
		case ADD:
			data[2] = 0x2B;
			break;
		case DECREASE:
			data[2] = 0x2D;
			break;
		case COPY:
			data[2] = 0x3D;
			break;
		}
		data[3] = (byte) blockNumber;
		System.arraycopy(NumberUtil.intToByte4(value), 0, data, 4, 4);
		data[8] = (byte) desBlockNumber;
		return PocketPos.FramePack((byte) 64, data, 0, data.length);
	}
	
	public static byte[] getPiccApduCmd(byte[] slot, byte[] cmd) {
		if(slot == null) {
			Log.e("P200Commands->getPiccApduCmd", "param cmd must not be null");
			return null;
		}
		if(cmd == null) {
			Log.e("P200Commands->getPiccApduCmd", "param cmdData must not be null");
			return null;
		}
		// Layout is 0x02, 0x01, 0xFF, the slot bytes, a one-byte cmd length, then cmd. APDUs
		// longer than 255 bytes wrap the length byte.
		byte[] data = new byte[4 + slot.length + cmd.length];
		data[0] = 0x02;
		data[1] = (byte) 0x01;
		data[2] = (byte) 0xFF;
		System.arraycopy(slot, 0, data, 3, slot.length);
		data[3+slot.length] = (byte) cmd.length;
		System.arraycopy(cmd, 0, data, 4+slot.length, cmd.length);
		return PocketPos.FramePack((byte) 64, data, 0, data.length);
	}

	
}
