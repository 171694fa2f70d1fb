package com.fenmevia.docdetect;

import android.util.Base64;

import com.fenmevia.core.FileUtils2;
import com.fenmevia.crypto.AesCipher;

import java.io.File;

/**
 * A downloaded model file decrypted with its Base64 key (the file raw or Base64-encoded); no bytes
 * when the file or key does not fit.
 */
public class ModelDecryptor {
    private byte[] modelBytes;

    public ModelDecryptor(String encryptedModelFilePath, String encodedKey) {
        try {
            byte[] fileBytes = FileUtils2.readFileBytes(new File(encryptedModelFilePath));
            modelBytes = AesCipher.decryptFile(fileBytes, Base64.decode(encodedKey, Base64.DEFAULT));
        } catch (Exception e) {
            try {
                String base64FileStr = FileUtils2.readFileToString(new File(encryptedModelFilePath));
                modelBytes = AesCipher.decryptFile(Base64.decode(base64FileStr, Base64.DEFAULT), Base64.decode(encodedKey, Base64.DEFAULT));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public byte[] getModelBytes() {
        return modelBytes;
    }
}
