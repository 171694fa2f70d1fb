package com.fenmevia.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers. An instance derives its key from a passphrase and a hex salt with
 * PBKDF2WithHmacSHA1 (keySize bits, iterationCount rounds) and runs AES/CBC/PKCS5Padding with a
 * hex IV; the cipher text is Base64. decryptFile takes a raw key and the plain "AES" transform
 * that the log and file encryptors of the app use.
 */
public class AesCipher {
    private final int keySize;
    private final int iterationCount;

    public AesCipher(int keySize, int iterationCount) {
        this.keySize = keySize;
        this.iterationCount = iterationCount;
    }

    /** Returns null when the text cannot be encrypted (bad salt, IV or key). */
    public String encrypt(String salt, String iv, String passphrase, String plaintext) {
        try {
            byte[] out = run(Cipher.ENCRYPT_MODE, salt, iv, passphrase, plaintext.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Returns null when the text cannot be decrypted. */
    public String decrypt(String salt, String iv, String passphrase, String cipherText) {
        try {
            byte[] out = run(Cipher.DECRYPT_MODE, salt, iv, passphrase, Base64.decode(cipherText, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[] run(int mode, String salt, String iv, String passphrase, byte[] data) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), hex(salt), iterationCount, keySize);
        SecretKey key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(hex(iv)));
        return cipher.doFinal(data);
    }

    private static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(text.charAt(2 * i), 16);
            int lo = Character.digit(text.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + text);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Decrypts a whole file's bytes with a raw AES key; throws when the key or data is bad. */
    public static byte[] decryptFile(byte[] data, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
