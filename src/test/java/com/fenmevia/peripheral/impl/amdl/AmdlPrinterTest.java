package com.fenmevia.peripheral.impl.amdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AMDL frames: 7E B2, one F0 record of 24 columns, 04, XOR check of B2..04; 0x80 acknowledges. */
@RunWith(RobolectricTestRunner.class)
public class AmdlPrinterTest {

    @Test
    public void eachLineGoesInItsOwnCheckedFrame() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReceiptPrinterImpl p = new ReceiptPrinterImpl();
        p.setInStream(new ByteArrayInputStream(new byte[] {(byte) 0x80, (byte) 0x80}));
        p.setOutStream(out);
        assertTrue(p.print("AB\nC"));
        byte[] sent = out.toByteArray();
        assertEquals(2 * 29, sent.length);
        for (int f = 0; f < 2; f++) {
            int o = f * 29;
            assertEquals(0x7E, sent[o] & 0xFF);
            assertEquals(0xB2, sent[o + 1] & 0xFF);
            assertEquals(0xF0, sent[o + 2] & 0xFF);
            assertEquals(0x04, sent[o + 27]);
            int x = 0;
            for (int i = 1; i < 28; i++) x ^= sent[o + i] & 0xFF;
            assertEquals(x, sent[o + 28] & 0xFF);
        }
        assertEquals("AB" + " ".repeat(22), new String(sent, 3, 24));
    }

    @Test
    public void aOneLineReceiptIsSent() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReceiptPrinterImpl p = new ReceiptPrinterImpl();
        p.setInStream(new ByteArrayInputStream(new byte[] {(byte) 0x80}));
        p.setOutStream(out);
        assertTrue(p.print("AB"));
        assertEquals(29, out.size());
    }

    @Test
    public void platenOpenStopsAfterTheFirstFrame() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReceiptPrinterImpl p = new ReceiptPrinterImpl();
        p.setInStream(new ByteArrayInputStream(new byte[] {0x42}));
        p.setOutStream(out);
        assertFalse(p.print("AB\nC"));
        assertEquals(29, out.size());
    }
}
