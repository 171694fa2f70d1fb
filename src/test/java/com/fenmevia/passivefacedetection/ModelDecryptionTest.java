package com.fenmevia.passivefacedetection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The face and mask models are AES files opened with a Base64 key; a wrong key yields no model. */
@RunWith(RobolectricTestRunner.class)
public class ModelDecryptionTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] MODEL = "model bytes: any flatbuffer would do".getBytes();
    private static final String KEY = Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP);
    private static final String WRONG_KEY = Base64.encodeToString("fedcba9876543210".getBytes(), Base64.NO_WRAP);

    private File encryptedModel(boolean base64Text) throws Exception {
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(), "AES"));
        byte[] enc = c.doFinal(MODEL);
        File f = tmp.newFile();
        Files.write(f.toPath(), base64Text ? Base64.encode(enc, Base64.DEFAULT) : enc);
        return f;
    }

    @Test
    public void faceModelOpensWithItsKeyOnly() throws Exception {
        String path = encryptedModel(false).getPath();
        assertNull(EncryptedModel.getInstance(path, WRONG_KEY).getModelBytes());
        assertArrayEquals(MODEL, EncryptedModel.getInstance(path, KEY).getModelBytes());
    }

    @Test
    public void maskModelOpensWithItsKeyOnlyAlsoAsBase64Text() throws Exception {
        String path = encryptedModel(true).getPath();
        assertNull(SecureDataCache.getInstance(path, WRONG_KEY).getData());
        assertArrayEquals(MODEL, SecureDataCache.getInstance(path, KEY).getData());
    }

    /** A model file that did not open yet (its download still arriving) opens with the same key once whole. */
    @Test
    public void faceModelOpensWithTheSameKeyOnceItsFileIsWhole() throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), "not a model yet".getBytes());
        EncryptedModel.getInstance(f.getPath(), WRONG_KEY);
        assertNull(EncryptedModel.getInstance(f.getPath(), KEY).getModelBytes());
        Files.write(f.toPath(), Files.readAllBytes(encryptedModel(false).toPath()));
        assertArrayEquals(MODEL, EncryptedModel.getInstance(f.getPath(), KEY).getModelBytes());
    }
}
