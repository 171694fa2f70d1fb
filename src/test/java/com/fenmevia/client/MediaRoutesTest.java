package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import com.fenmevia.core.Constants2;
import com.fenmevia.videoConference.VideoConference;
import com.fenmevia.videorecording.VideoRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingActivity;
import com.fenmevia.voicerecording.VoiceRecordingScreenActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs C10, C11, C12: the voice, video and video-call SDK calls open their screens with the session's data. */
@RunWith(RobolectricTestRunner.class)
public class MediaRoutesTest {

    static final String URL = "https://127.0.0.1/app/IDS/service";
    Activity host;
    ImageProcessingSDK sdk;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.setIsAppitEnabled(true);
        sdk = ImageProcessingSDK.initialize(host, URL, "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        assertTrue(sdk.isSDKInitialized());
    }

    Intent next(Class<?> screen) {
        Intent i = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void startVoiceRecordingOpensVoiceScreens() throws Exception {
        sdk.startVoiceRecording(host, 12, true);
        Intent i = next(VoiceRecordingActivity.class);
        assertEquals(12, i.getIntExtra("RECORDING_TIME", 0));
        assertEquals(URL, i.getStringExtra("IDServerUrl"));

        sdk.startVoiceRecording(host, new JSONObject().put("voice_recording_time", "9"), new JSONObject().put("k", "v"));
        i = next(VoiceRecordingScreenActivity.class);
        assertEquals("9", i.getBundleExtra("voiceBundle").getString("timing"));
        assertEquals("{\"k\":\"v\"}", i.getStringExtra("additionalDataJSON"));
    }

    @Test
    public void startVideoRecordingOpensRecordingScreen() {
        sdk.startVideoRecording(host, 20, null, "Say your name");
        Bundle b = next(VideoRecordingActivity.class).getBundleExtra("VIDEO_RECORDING_BUNDLE");
        assertEquals(20, b.getInt("video_recording_time"));
        assertEquals("Say your name", b.getString("text_on_video_screen"));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, b.getInt("camera_facing"));
        assertEquals("user1", b.getString("loginId"));
    }

    @Test
    public void startVideoConferencingOpensCallScreen() throws Exception {
        sdk.startVideoConferencing(host, new JSONObject()
                .put("videoConferenceServerURL", "ws://127.0.0.1:9/ws").put("vdoconf_width", "320"));
        Intent i = next(VideoConference.class);
        assertEquals("320", i.getStringExtra("VIDEO_CONFERENCE_WIDTH"));
        assertEquals("480", i.getStringExtra("VIDEO_CONFERENCE_HEIGHT"));
        assertEquals("pass1", i.getStringExtra("password"));
        assertEquals("https://127.0.0.1/app", Constants2.portalUrl);
        assertEquals("ws://127.0.0.1:9/ws", Constants2.videoConferenceServerUrl);
    }
}
