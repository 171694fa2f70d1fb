package com.fenmevia.peripheral.impl.evolute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Impress card blocks: 8A, marker (D0 track 1, D1 track 2), scrambled track, 04, LRC
 * (XOR of marker and body, then of 04). The reader first drops what is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class EvoluteMagneticCardTest {

    public static byte[] block(int marker, String track, int lrcDelta) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x8A);
        b.write(marker);
        int lrc = marker;
        for (int j = 0; j < track.length(); j++) {
            int k = "IMPRESSIVE".charAt(j % 10) & 7;
            int v = ~track.charAt(j) & 0xFF;
            int c = ((v << k) | (v >> (8 - k))) & 0xFF;
            b.write(c);
            lrc ^= c;
        }
        b.write(0x04);
        b.write((lrc ^ 4) ^ lrcDelta);
        return b.toByteArray();
    }

    /** The card is swiped once the reader waits for it: nothing is pending before the first read. */
    private static MagneticCardImpl swipe(final byte[] data) {
        InputStream device = new ByteArrayInputStream(data) {
            private boolean reading;

            @Override
            public synchronized int read() {
                reading = true;
                return super.read();
            }

            @Override
            public synchronized int available() {
                return reading ? super.available() : 0;
            }
        };
        MagneticCardImpl card = new MagneticCardImpl();
        card.setInStream(device);
        card.setOutStream(new ByteArrayOutputStream());
        return card;
    }

    @Test
    public void readsBothTracksAndStripsSentinels() throws Exception {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        s.write(block(0xD0, "%B4111111111111111^DOE/JOHN^2512?", 0));
        s.write(block(0xD1, ";4111111111111111=2512?", 0));
        MagneticCardImpl card = swipe(s.toByteArray());
        card.readMagneticStripTrackData();
        assertEquals("Track1DataBB4111111111111111^DOE/JOHN^2512", card.getData("Track1"));
        assertEquals("Track2Data4111111111111111=2512", card.getData("Track2"));
    }

    /** A swipe error block (D2) answers the error at once, without waiting for a second block. */
    @Test
    public void swipeErrorBlockAnswersTheError() throws Exception {
        MagneticCardImpl card = swipe(block(0xD2, "E", 0));
        FutureTask<String> read = new FutureTask<>(card::readMagneticStripTrackData);
        Thread reader = new Thread(read);
        reader.setDaemon(true);
        reader.start();
        assertEquals(true, read.get(10, TimeUnit.SECONDS).startsWith("Swipe Error"));
        assertEquals("Swipe Error", ((String[]) card.getReturnMsg())[0]);
    }

    @Test
    public void wrongLrcStopsTheRead() throws Exception {
        MagneticCardImpl card = swipe(block(0xD0, "%B41^X?", 0x01));
        assertEquals("LRC ERROR ", card.readMagneticStripTrackData());
        assertNull(card.getData("Track2"));
        assertEquals("LRC ERROR", ((String[]) card.getReturnMsg())[0]);
    }
}
