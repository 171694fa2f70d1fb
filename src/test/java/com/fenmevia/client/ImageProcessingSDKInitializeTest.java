package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.fenmevia.imageprocessing.SessionData;

import com.fenmevia.stubs.idserver.IdServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * C1: initializeAsync from a host activity posts LoginRQ to the ID server; a good login keeps the
 * reply's keys and services and starts the template, XSLT and model downloads; a refusal reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageProcessingSDKInitializeTest {

    private IdServerStandIn server;
    private final Response[] result = new Response[1];
    private final Map<String, String> values = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        values.put("Company_Id", "77");
        values.put("UNIQUE_KEY_ID", "K1");
        values.put("PUBLIC_KEY", "P1");
        values.put("SUBSCRIBED_SDK_SERVICES", "10,20");
        server = new IdServerStandIn().account("host", "secret", values).start(0);
        ImageProcessingSDK.getInstance().setImageProcessingResponseListener(null);
        ImageProcessingSDK.getInstance().setSDKResponseListener((InitializationResultListener) (h, r) -> result[0] = r);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void initialize(String password) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.initializeAsync(host, server.getUrl(), "host", password, "m1", 920,
                "Identity_Validation", "EN", false);
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void goodLoginInitializesAndReportsSuccess() throws Exception {
        server.account("host", "secret", values);
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        server.on("GetReportRQ", call -> {
            reports.add(call.request.getElementsByTagName("Report_Name").item(0).getTextContent());
            return IdServerStandIn.SUCCESS;
        });
        server.on("ThirdPartyTrainingDataDownloadRq", call -> {
            reports.add(call.request.getElementsByTagName("Type").item(0).getTextContent());
            return IdServerStandIn.NOT_FOUND; // no trained model to give
        });
        initialize("secret");
        assertEquals(ResponseStatusCode.SUCCESS.getStatusCode(), result[0].getStatusCode());
        assertTrue(ImageProcessingSDK.getInstance().isSDKInitialized());
        assertEquals("77", ImageProcessingSDK.getCompanyId());
        assertEquals("K1", SessionData.getMessageText());
        assertEquals(Arrays.asList("10", "20"), ImageProcessingSDK.getInstance().getServiceDetails());
        // the template, XSLT and model downloads run to their end before the stand-in stops
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(20);
        }
        assertTrue(GetTemplateInfoTask.isTemplateMRZDownload());
        assertTrue(GenerateXsltTask.isXsltBarcodeDataDownloaded());
        assertEquals(new HashSet<>(Arrays.asList("GET_OCR_TEMPLATES", "GET_BARCODE_TEMPLATES", "GET_XSLT_DATA",
                "PassiveFaceTrainingModel", "IDCaptureTrainingModel")),
                new HashSet<>(reports));
        assertFalse(ImageProcessingSDK.isIsModelDownloaded());
    }

    @Test
    public void refusedLoginReportsServerMessage() throws Exception {
        initialize("wrong");
        assertEquals(ResponseStatusCode.SOME_ERROR_OCCURRED.getStatusCode(), result[0].getStatusCode());
        assertTrue(result[0].getStatusMessage().startsWith("Error : "));
        assertFalse(ImageProcessingSDK.getInstance().isSDKInitialized());
    }
}
