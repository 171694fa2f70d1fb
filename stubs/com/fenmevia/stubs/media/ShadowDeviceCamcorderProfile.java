// Stand-in for the camera's recording profiles (android.media.CamcorderProfile) when the app runs
// under Robolectric, whose own shadow knows no profile until a test adds one. Registered by the
// build's Robolectric configuration (robolectric.properties: shadows=...) with
// ShadowRecordingMediaRecorder, which records for it. Each camera offers one profile: MPEG-4 with
// H.264 video at 30 frames per second and AAC sound, 1280x720 for the high qualities and
// 640x480 for the low ones.
package com.fenmevia.stubs.media;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

@Implements(CamcorderProfile.class)
public class ShadowDeviceCamcorderProfile {

    @Implementation
    protected static CamcorderProfile native_get_camcorder_profile(int cameraId, int quality) {
        boolean low = quality == CamcorderProfile.QUALITY_LOW || quality == CamcorderProfile.QUALITY_480P
                || quality == CamcorderProfile.QUALITY_TIME_LAPSE_LOW || quality == CamcorderProfile.QUALITY_TIME_LAPSE_480P;
        try {
            Constructor<CamcorderProfile> c = CamcorderProfile.class.getDeclaredConstructor(int.class, int.class, int.class,
                    int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class);
            c.setAccessible(true);
            return c.newInstance(30, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    low ? 1000000 : 4000000, 30, low ? 640 : 1280, low ? 480 : 720,
                    MediaRecorder.AudioEncoder.AAC, 128000, 44100, 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static boolean native_has_camcorder_profile(int cameraId, int quality) {
        return true;
    }
}
