/*
 * Builds a one-second 880 Hz sine tone once, in the constructor, as 16-bit little-endian mono PCM.
 * Each playTone call then creates its own static AudioTrack, which releases itself when playback
 * reaches the last frame.
 */
package com.fenmevia.peripheral.impl.integratedbiometrics;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class BeepTone {
    private final int channels = 1;
    private final int sampleRate = 8000;
    private final int bufferSize = 8000;
    private final double[] samples = new double[bufferSize];
    private final double frequency = 440 * 2; // hz
    private final byte[] pcmData = new byte[bufferSize * 2];

    public BeepTone() {

        // fill out the array
        for (int i = 0; i < bufferSize; ++i) {
            // sampleRate / frequency is a double division: 8000 / 880 ≈ 9.09 samples per cycle, so
            // the 8000 samples hold 880 cycles, one second at 8000 Hz.
            samples[i] = Math.sin(2 * Math.PI * i / (sampleRate / frequency));
        }

        // convert to 16 bit pcmData
        int idx = 0;
        for (final double sample : samples) {
            // scale to maximum amplitude
            final short val = (short) ((sample * 32767));
            // in 16 bit wav PCM, first byte is the low order byte
            pcmData[idx++] = (byte) (val & 0x00ff);
            pcmData[idx++] = (byte) ((val & 0xff00) >>> 8);
        }
    }

    public void playTone() {

        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, pcmData.length, AudioTrack.MODE_STATIC);
        track.write(pcmData, 0, pcmData.length);
        // The marker at frame 8000 is the end of the one-second buffer, so onMarkerReached
        // releases the track only after the whole tone has played.
        track.setNotificationMarkerPosition(bufferSize);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack t) {
                t.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack t) {
            }
        });

        track.play();
    }
}
