package com.fenmevia.peripheral.impl.datalogiclib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** P200 barcode command: GS h height (clamped to 100..200), GS k type length, digits, in a 'D' frame. */
public class P200CommandsTest {

    @Test
    public void ean13CommandClampsHeightAndIsFramed() {
        byte[] cmd = P200Commands.getBarcodePrintingCmd(P200Commands.BARCODE_EAN_13, "4006381333931", "250");
        byte[] data = PocketPos.FrameUnpack(cmd, 0, cmd.length);
        assertEquals('D', data[0]);
        assertArrayEquals(new byte[] {0x1D, 0x68, (byte) 200, 0x1D, 0x6B, 0x02, 0x0D},
                Arrays.copyOfRange(data, 1, 8));
        assertEquals("4006381333931", new String(data, 8, 13));
    }
}
