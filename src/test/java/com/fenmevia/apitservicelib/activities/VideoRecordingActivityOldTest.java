package com.fenmevia.apitservicelib.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.appit.utils.Constants;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The web path's video screen: record until the time limit, then the preview of the field's file. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordingActivityOldTest {

    @After
    public void clear() {
        System.clearProperty("stubs.camera.video");
    }

    @Test
    public void recordingStopsItselfAtTheTimeLimitAndKeepsTheVideo() throws Exception {
        Idm.setContext(RuntimeEnvironment.getApplication());
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File source = File.createTempFile("camera", ".mp4");
        Files.write(source.toPath(), video);
        System.setProperty("stubs.camera.video", source.getPath());
        new File(Constants.VIDEO_RECORDING_PATH).mkdirs();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordingActivityOld.class)
                .putExtra(VideoRecordingActivityOld.REQUEST_TYPE, "Record")
                .putExtra(VideoRecordingActivityOld.FIELD_ID, "F1")
                .putExtra(VideoRecordingActivityOld.RECORDING_DURATION, 1);
        ActivityController<VideoRecordingActivityOld> controller = Robolectric.buildActivity(VideoRecordingActivityOld.class, intent).setup();
        VideoRecordingActivityOld activity = controller.get();

        activity.findViewById(R.id.record_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        long end = System.currentTimeMillis() + 5000;
        while (activity.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File recorded = new File(VideoRecordingActivityOld.currentVideoPath);
        assertEquals(new File(Constants.VIDEO_RECORDING_PATH, "F1.mp4"), recorded);
        assertTrue(recorded.exists());
        assertArrayEquals(video, Files.readAllBytes(recorded.toPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void stopTappedBeforeAnyFrameIsRecordedLeavesNoVideo() {
        Idm.setContext(RuntimeEnvironment.getApplication());
        new File(Constants.VIDEO_RECORDING_PATH).mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordingActivityOld.class)
                .putExtra(VideoRecordingActivityOld.REQUEST_TYPE, "Record")
                .putExtra(VideoRecordingActivityOld.FIELD_ID, "F2");
        VideoRecordingActivityOld activity = Robolectric.buildActivity(VideoRecordingActivityOld.class, intent).setup().get();

        activity.findViewById(R.id.record_button).performClick();
        activity.findViewById(R.id.record_button).performClick();

        assertEquals("", VideoRecordingActivityOld.currentVideoPath);
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }
}
