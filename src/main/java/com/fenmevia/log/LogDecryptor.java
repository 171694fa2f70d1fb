package com.fenmevia.log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LogDecryptor {
    private byte[] strraw = "YOUR_16_BYTE_KEY".getBytes();

    public String decrypt(String encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(strraw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(toByte(encrypted));
        return new String(original);
    }

    public static byte[] toByte(String hexString) {
        int arraylen = hexString.length() / 2;
        byte[] retrnArray = new byte[arraylen];

        for (int i = 0; i < arraylen; i++)
            retrnArray[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();

        return retrnArray;
    }

}
