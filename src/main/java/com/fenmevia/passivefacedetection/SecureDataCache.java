/*
 * Keeps one decrypted copy of an encrypted file in static fields shared by every caller.
 * getInstance builds a new instance, and so decrypts again, only when there is no instance, the
 * key differs from the last one used, or no data is held. loadData first decrypts the raw file
 * bytes; if that throws, it decrypts the Base64-decoded file text instead.
 */
package com.fenmevia.passivefacedetection;

import android.util.Base64;

import com.fenmevia.core.FileUtils2;
import com.fenmevia.crypto.AesCipher;

import java.io.File;

public class SecureDataCache {

    private static String currentKey = "";
    private static SecureDataCache instance;
    private static byte[] decryptedData;

    public static SecureDataCache getInstance(String dataFile, String key) {
        if(instance == null || !currentKey.equals(key) || decryptedData == null) {
            instance = new SecureDataCache(dataFile, key);
        }

        return instance;
    }

    private SecureDataCache(String dataFile, String key) {
        // A missing file changes nothing, so getData returns whatever was loaded before, possibly
        // null.
        if(!FileUtils2.fileExists(dataFile))
            return;

        if(!currentKey.equals(key) || decryptedData == null) {
            // The key is recorded before decrypting. A failed load leaves no data, so the same
            // key is loaded again on the next call.
            currentKey = key;
            loadData(dataFile, key);
        }
    }

    public void loadData(String dataFile, String key) {
        final File file = new File(dataFile);
        byte[] encodedData = null;

        try {
            encodedData = FileUtils2.readFileBytes(file);
            // The key is Base64 text, decoded here into the AES key bytes.
            byte[] baKey = Base64.decode(key, Base64.DEFAULT);
            decryptedData = AesCipher.decryptFile(encodedData, baKey);
        } catch (Exception e) {

            e.printStackTrace();

            try {
                encodedData = Base64.decode(FileUtils2.readFileToString(file), Base64.DEFAULT);
                byte[] baKey = Base64.decode(key, Base64.DEFAULT);
                decryptedData = AesCipher.decryptFile(encodedData, baKey);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Both attempts failed, so no data is held and the next getInstance call tries
                // again.
                decryptedData = null;
            }
        }
    }

    public byte[] getData() {
        // Returns the shared static array itself.
        return this.decryptedData;
    }
}
