package com.fenmevia.idcs.util;

/**
 * Where the shared files (the security key store among them) live: the system property
 * idcs.shared.root, else the temporary directory.
 */
public final class StoreUtil {

	private static final StoreUtil INSTANCE = new StoreUtil();

	private StoreUtil() {
	}

	public static StoreUtil getInstance() {
		return INSTANCE;
	}

	public String getSharedFileSystemRoot() {
		return System.getProperty("idcs.shared.root", System.getProperty("java.io.tmpdir"));
	}
}
