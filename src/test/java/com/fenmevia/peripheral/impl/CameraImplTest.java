package com.fenmevia.peripheral.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The phone camera capture: the camera app is asked to write the picture under idpos/images of external storage. */
@RunWith(RobolectricTestRunner.class)
public class CameraImplTest {

    @Test
    public void captureCreatesTheImageFolderTheCameraWritesTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File images = new File(Environment.getExternalStorageDirectory(), "idpos/images");
        new CameraImpl().capture(activity, 7, "face.jpg");

        assertTrue(images.isDirectory());
        Uri output = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(images, "face.jpg").getPath(), output.getPath());
    }
}
