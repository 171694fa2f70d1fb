package com.fenmevia.apitservicelib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The busy overlay a page opens: a spinner for the link's processingTime seconds, then gone. */
@RunWith(RobolectricTestRunner.class)
public class ProcessingScreenActivityTest {

    @Test
    public void spinnerStaysForTheLinksProcessingTime() {
        ProcessingScreenActivity busy = Robolectric.buildActivity(ProcessingScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appit://processing?processingTime=3"))).setup().get();
        assertNotNull(busy.getSupportFragmentManager().findFragmentByTag("Processing"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(busy.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(busy.isFinishing());
    }

    @Test
    public void aLaterLinkWithoutProcessingTimeGetsTheTenSecondDefault() {
        Robolectric.buildActivity(ProcessingScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appit://processing?processingTime=3"))).setup();
        ProcessingScreenActivity busy = Robolectric.buildActivity(ProcessingScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("appit://processing"))).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertFalse(busy.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(busy.isFinishing());
    }
}
