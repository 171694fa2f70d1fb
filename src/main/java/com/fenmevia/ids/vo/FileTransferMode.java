/*
 * Uses constant names as values; fromValue throws IllegalArgumentException on unknown names.
 */
package com.fenmevia.ids.vo;

public enum FileTransferMode {

	SFTP, FTPS;

	public String value() {
		return name();
	}

	public static FileTransferMode fromValue(String v) {
		return valueOf(v);
	}
}
