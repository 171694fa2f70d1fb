package com.fenmevia.idcs.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;

/**
 * Symmetric encryption with keys kept in a JCEKS key store file; the cipher is the key's own
 * algorithm.
 */
public final class EncryptUtils {

	private EncryptUtils() {
	}

	public static Key getKey(String alias, String keyPass, String keyStorePass, String keyStorePath) throws Exception {
		KeyStore store = KeyStore.getInstance("JCEKS");
		InputStream in = new FileInputStream(keyStorePath);
		try {
			store.load(in, keyStorePass == null ? null : keyStorePass.toCharArray());
		} finally {
			in.close();
		}
		return store.getKey(alias, keyPass == null ? null : keyPass.toCharArray());
	}

	public static byte[] encrypt(String value, Key key) throws Exception {
		return encrypt(value.getBytes(StandardCharsets.UTF_8), key);
	}

	public static byte[] encrypt(byte[] value, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(value);
	}

	public static byte[] decryptToByteArray(byte[] encrypted, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance(key.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(encrypted);
	}

	public static String decrypt(byte[] encrypted, Key key) throws Exception {
		return new String(decryptToByteArray(encrypted, key), StandardCharsets.UTF_8);
	}

	public static String asHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
