package com.fenmevia.apitservicelib.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A browser page's deep link deletes the photo it names, and nothing outside the photo folder. */
@RunWith(RobolectricTestRunner.class)
public class DeleteImageActivityTest {

    @Test
    public void chromeLinkDeletesThePhotoButNotAFileOutsideItsFolder() throws Exception {
        File photos = new File(Environment.getExternalStorageDirectory(), "DCIM/browser-photos");
        photos.mkdirs();
        File photo = new File(photos, "id.jpg");
        File outside = new File(Environment.getExternalStorageDirectory(), "keep.txt");
        photo.createNewFile();
        outside.createNewFile();

        Robolectric.buildActivity(DeleteImageActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://deleteimage?browser=chrome&imagename=id.jpg"))).create();
        Robolectric.buildActivity(DeleteImageActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("appit://deleteimage?browser=chrome&imagename=../../keep.txt"))).create();

        assertFalse(photo.exists());
        assertTrue(outside.exists());
    }
}
