package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenmevia.stubs.idserver.IdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** C1: initializeAsync from a host activity posts LoginRQ to the ID server; a refusal reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageProcessingSDKInitializeTest {

    private IdServerStandIn server;
    private final Response[] result = new Response[1];

    @Before
    public void setUp() throws Exception {
        server = new IdServerStandIn().account("host", "secret", Collections.singletonMap("Company_Id", "77")).start(0);
        ImageProcessingSDK.getInstance().setImageProcessingResponseListener(null);
        ImageProcessingSDK.getInstance().setSDKResponseListener((InitializationResultListener) (h, r) -> result[0] = r);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedLoginReportsServerMessage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.initializeAsync(host, server.getUrl(), "host", "wrong", "m1", 920,
                "Identity_Validation", "EN", false);
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ResponseStatusCode.SOME_ERROR_OCCURRED.getStatusCode(), result[0].getStatusCode());
        assertTrue(result[0].getStatusMessage().startsWith("Error : "));
        assertFalse(ImageProcessingSDK.getInstance().isSDKInitialized());
    }
}
