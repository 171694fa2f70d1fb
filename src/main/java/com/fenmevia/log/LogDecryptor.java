/*
 * Decrypts Base64 text with AES under a key given as Base64, reversing LogEncryptor when both use
 * the same key.
 */
package com.fenmevia.log;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LogDecryptor {
    private byte[] strraw = null;

    public LogDecryptor(String strRawData) {
        strraw = Base64.decode(strRawData, Base64.DEFAULT);
    }

    public String decrypt(String encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(strraw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // The ciphertext is Base64-decoded first, and the plaintext bytes become a String in the
        // platform default charset.
        byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(original);
    }

    public static byte[] toByte(String hexString) {
        // Two hex digits make one byte, so "0aff" gives {10, -1}; a trailing odd digit is ignored.
        int arraylen = hexString.length() / 2;
        byte[] retrnArray = new byte[arraylen];

        for (int i = 0; i < arraylen; i++)
            retrnArray[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();

        return retrnArray;
    }

}
