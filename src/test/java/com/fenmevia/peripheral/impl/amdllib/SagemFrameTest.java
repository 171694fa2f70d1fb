package com.fenmevia.peripheral.impl.amdllib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenmevia.peripheral.impl.evolute.FingerprintScannerImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Scanner module replies: 02, packet id, stuffed (counter, data, CRC), 1B 03. A single-packet
 * reply yields its data unstuffed, and the frame is acknowledged with 02 'b' counter.
 */
@RunWith(RobolectricTestRunner.class)
public class SagemFrameTest {

    @Test
    public void singlePacketReplyIsUnstuffedAndAcknowledged() throws Exception {
        byte[] payload = {0x05, 0x21, 0x03, 0x1B, 0x46, 0x4D, 0x52, 0x12, 0x34};
        byte[] stuffed = Util.stuffing(payload);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(0x02);
        reply.write(FingerPrintScanner.SINGLE_DATA_PACKET_ID);
        reply.write(stuffed);
        reply.write(new byte[] {0x1B, 0x03});
        ByteArrayOutputStream toDevice = new ByteArrayOutputStream();
        FingerPrintScanner scanner = new FingerPrintScanner(new ByteArrayInputStream(reply.toByteArray()), toDevice,
                new FingerprintScannerImpl("00:11:22:33:44:55"));

        byte[] data = scanner.getResponse();

        assertArrayEquals(new byte[] {0x21, 0x03, 0x1B, 0x46, 0x4D, 0x52}, data);
        assertArrayEquals(new byte[] {0x02, 0x62, 0x05}, toDevice.toByteArray());
    }

    /** A link that ends while the scanner waits for its reply fails the scan instead of reading on. */
    @Test
    public void scanFailsWhenTheLinkEnds() throws Exception {
        FingerPrintScanner scanner = new FingerPrintScanner(new ByteArrayInputStream(new byte[] {0x02}),
                new ByteArrayOutputStream(), new FingerprintScannerImpl("00:11:22:33:44:55"));
        FutureTask<byte[]> scan = new FutureTask<>(scanner::startFPScanner);
        Thread reader = new Thread(scan);
        reader.setDaemon(true);
        reader.start();
        try {
            scan.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
