// Stand-in for the device microphone and camera behind android.media.MediaRecorder when the app
// runs under Robolectric, whose own ShadowMediaRecorder writes no file. Registered by the build's
// Robolectric configuration (robolectric.properties: shadows=...). The "recording" is a file that
// a system property names: stubs.microphone.recording for a sound-only recording,
// stubs.camera.video once a video source is set. stop() writes it to the output file the code
// set, and, as a device's recording holds its length, makes the time from start() to stop() on
// the app's clock the file's duration for MediaMetadataRetriever (Robolectric's shadow of it). As on a
// device: prepare() needs an output file, start() a prepare(), stop() a start(), and
// a stop() that received no data (no such property or file) fails with a RuntimeException.
package com.fenmevia.stubs.media;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@Implements(MediaRecorder.class)
public class ShadowRecordingMediaRecorder {
    public static final String MICROPHONE_PROPERTY = "stubs.microphone.recording";
    public static final String CAMERA_PROPERTY = "stubs.camera.video";

    private String outputPath;
    private boolean video;
    private boolean prepared;
    private boolean started;
    private long startedAt;

    @Implementation
    protected void setVideoSource(int videoSource) {
        video = true;
    }

    @Implementation
    protected void setOutputFile(String path) {
        outputPath = path;
    }

    @Implementation
    protected void setOutputFile(File file) {
        outputPath = file.getPath();
    }

    @Implementation
    protected void prepare() throws IOException {
        if (outputPath == null) {
            throw new IOException("No valid output file");
        }
        new File(outputPath).createNewFile();
        prepared = true;
    }

    @Implementation
    protected void start() {
        if (!prepared) {
            throw new IllegalStateException("start called before prepare");
        }
        started = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop() {
        if (!started) {
            throw new IllegalStateException("stop called before start");
        }
        started = false;
        prepared = false;
        String source = System.getProperty(video ? CAMERA_PROPERTY : MICROPHONE_PROPERTY);
        try {
            if (source == null) {
                throw new IOException("no " + (video ? CAMERA_PROPERTY : MICROPHONE_PROPERTY));
            }
            Files.copy(new File(source).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            ShadowMediaMetadataRetriever.addMetadata(Uri.fromFile(new File(outputPath)).toString(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(SystemClock.uptimeMillis() - startedAt));
        } catch (IOException e) {
            throw new RuntimeException("stop failed: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected void reset() {
        outputPath = null;
        video = false;
        prepared = false;
        started = false;
    }

    @Implementation
    protected void release() {
        reset();
    }
}
