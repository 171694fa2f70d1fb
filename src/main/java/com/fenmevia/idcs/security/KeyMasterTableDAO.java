/*
 * Looks up a KeyMasterTable row by type; EncryptionService passes "NEW" or "LIVE".
 */
package com.fenmevia.idcs.security;

public interface KeyMasterTableDAO {
	public KeyMasterTable get(String str) throws Exception;
}
