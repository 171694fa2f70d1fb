package com.fenmevia.peripheral.impl.DLP25;

import static org.junit.Assert.assertEquals;

import com.fenmevia.peripheral.impl.datalogiclib.PocketPos;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * P25 card frames: an 'H' frame holding, per track, its number, a four-digit length and the
 * track text; the service's receive thread decodes it from the device stream.
 */
@RunWith(RobolectricTestRunner.class)
public class P25CardServiceTest {

    private CardService service;

    @After
    public void stop() {
        service.stopReceiveThread();
    }

    private String[] receive(byte[]... frames) throws Exception {
        PipedInputStream in = new PipedInputStream(4096);
        PipedOutputStream device = new PipedOutputStream(in);
        service = new CardService();
        service.setTrackone("");
        service.setTracktwo("");
        CardService.mInputStream = in;
        service.startReceiveThread();
        for (byte[] f : frames) {
            device.write(f);
            device.flush();
            Thread.sleep(100);
        }
        for (int i = 0; i < 30 && "".equals(service.getTrackone()); i++) Thread.sleep(100);
        return new String[] {service.getTrackone(), service.getTracktwo()};
    }

    private static byte[] cardFrame() {
        byte[] payload = ("1" + "0011" + "%B4111^DOE?" + "2" + "0009" + ";4111=25?").getBytes();
        return PocketPos.FramePack((byte) 'H', payload, 0, payload.length);
    }

    @Test
    public void decodesTracksFromAFrameSplitAcrossReads() throws Exception {
        byte[] f = cardFrame();
        byte[] a = java.util.Arrays.copyOfRange(f, 0, 10);
        byte[] b = java.util.Arrays.copyOfRange(f, 10, f.length);
        String[] t = receive(a, b);
        assertEquals("B4111^DOE", t[0]);
        assertEquals("4111=25", t[1]);
    }

    /** A frame with a track number other than 1, 2 or 3 is dropped, and the next card is still read. */
    @Test
    public void readsTheNextCardAfterAFrameWithAnUnknownTrackNumber() throws Exception {
        byte[] payload = ("4" + "0003" + "abc").getBytes();
        byte[] unknown = PocketPos.FramePack((byte) 'H', payload, 0, payload.length);
        String[] t = receive(unknown, cardFrame());
        assertEquals("B4111^DOE", t[0]);
        assertEquals("4111=25", t[1]);
    }

    @Test
    public void dropsAFrameWithABadCheckByte() throws Exception {
        byte[] f = cardFrame();
        f[f.length - 2] ^= 0x55;
        assertEquals("", receive(f)[0]);
    }
}
