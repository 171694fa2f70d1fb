/*
 * Decrypts a model file into bytes held in static fields, so every EncryptedModel shares one copy
 * of the model and the key it was opened with. getInstance builds a new instance, and with it a
 * fresh load, when none exists, the key changes or the last load left no bytes. loadModel first
 * decrypts the file's raw bytes and, if that throws, reads the file as Base64 text, decodes it and
 * decrypts that.
 */
package com.fenmevia.passivefacedetection;

import android.util.Base64;

import com.fenmevia.core.FileUtils2;
import com.fenmevia.crypto.AesCipher;

import java.io.File;

public class EncryptedModel {
    private static byte[] modelBytes;
    private static String modelKey="";
    private static EncryptedModel instance;

    public static EncryptedModel getInstance(String encryptedModelFilePath, String encodedKey){

        if(instance==null || !modelKey.equals(encodedKey) || modelBytes==null){
            instance = new EncryptedModel(encryptedModelFilePath,encodedKey);
        }
        return instance;
    }

    /**
     * When the file is missing nothing loads, and getModelBytes keeps returning whatever an
     * earlier load left.
     */
    private EncryptedModel(String encryptedModelFilePath, String encodedKey) {
        if(FileUtils2.fileExists(encryptedModelFilePath)){
            if(!modelKey.equals(encodedKey) || modelBytes==null){
                // The key is recorded before loading, so a failed load leaves the new key with
                // null bytes, and the null check in getInstance makes the next call try again.
                modelKey=encodedKey;
                loadModel(encryptedModelFilePath,encodedKey);
            }
        }
    }

    public void loadModel(String encryptedModelFilePath, String encodedKey) {
        // a file that does not open with this key gives no model, not the one opened before
        modelBytes = null;
        try {
            byte[] fileBytes = FileUtils2.readFileBytes(new File(encryptedModelFilePath));
            modelBytes = AesCipher.decryptFile(fileBytes, Base64.decode(encodedKey,Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a Base64-encoded model file
            try {
                String base64FileStr = FileUtils2.readFileToString(new File(encryptedModelFilePath));
                modelBytes = AesCipher.decryptFile(Base64.decode(base64FileStr, Base64.DEFAULT), Base64.decode(encodedKey,Base64.DEFAULT));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public byte[] getModelBytes(){
        return modelBytes;
    }


}
