package com.fenmevia.idcs.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenmevia.idcs.entity.OtherAccountsBO;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

/** A search on an encrypted column: the where clause and the bytes bound to it. */
public class EncryptionServiceTest {

    @Test
    public void whereClauseTakesTheStoredCiphertextAsAParameter() throws Exception {
        File root = Files.createTempDirectory("idcs").toFile();
        new File(root, "security").mkdirs();
        KeyStore store = KeyStore.getInstance("JCEKS");
        store.load(null, null);
        store.setEntry("live", new KeyStore.SecretKeyEntry(new SecretKeySpec("0123456789abcdef".getBytes(), "AES")),
                new KeyStore.PasswordProtection("kp".toCharArray()));
        try (OutputStream out = new FileOutputStream(new File(root, "security/.keystore"))) {
            store.store(out, "sp".toCharArray());
        }
        System.setProperty("idcs.shared.root", root.getPath());
        KeyMasterTable live = new KeyMasterTable();
        live.setKeyName("Key1");
        live.setKeyAlias("live");
        EncryptionService.init(type -> "LIVE".equals(type) ? live : null);
        EncryptionService.init("sp", null, "kp");
        EncryptionService service = EncryptionService.getInstance();

        OtherAccountsBO row = new OtherAccountsBO();
        service.setEncryptedValue(row, "otherAccountsId", "khata 4711");
        assertEquals(" t.key1OtherAccountsId = ?", service.createWhereClause("otherAccountsId", "t", "khata 4711"));
        assertArrayEquals(row.getKey1OtherAccountsId(), service.getEncryptedBytesValue("khata 4711"));
    }
}
