/*
 * Encrypts text with AES under a key given as Base64 and returns single-line Base64, which
 * LogDecryptor reverses with the same key.
 */
package com.fenmevia.log;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LogEncryptor {

	private byte[] raw = null;

	public LogEncryptor(String strRawData) {
		byte[] decodedKeyVal =   Base64.decode(strRawData, Base64.DEFAULT);
		raw = decodedKeyVal; 
		System.out.println("APPIT:LogEncryptor:decodedKeyVal::"+raw.length);
	}
	

	
	public String encrypt(String cleartext) throws Exception {
	    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	    // getBytes uses the platform default charset, which must match the one LogDecryptor uses
	    // to rebuild the String.
	    byte[] cipherText = cipher.doFinal(cleartext.getBytes());
	    // NO_WRAP leaves no line breaks in the output, and LogDecryptor's DEFAULT decoding reads
	    // it back.
	    String encryptedString = Base64.encodeToString(cipherText,Base64.NO_WRAP);
	    return encryptedString;
	}
	  private static final String HEX = "0123456789ABCDEF";

	    private  String toHex(byte[] buf) {
	        if (buf == null)
	            return "";
	        StringBuffer result = new StringBuffer(2*buf.length);
	        for (int i = 0; i < buf.length; i++) {
	            appendHex(result, buf[i]);
	        }
	        return result.toString();
	    }
	    private static void appendHex(StringBuffer sb, byte b) {
	        // Masking with 0x0f after the shift drops sign extension, so byte -1 gives "FF" and 10
	        // gives "0A".
	        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
	    }
}
