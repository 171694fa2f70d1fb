package com.fenmevia.scanbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator_Sdk;
import com.google.zxing.integration.android.IntentResult_Sdk;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * BarcodeScannerActivity's scan as IntentIntegrator_Sdk runs it: the capture screen reads the
 * camera's frames with ZXing, only in the formats the integrator asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerViewTest {

    @After
    public void clear() {
        System.clearProperty("stubs.camera.picture");
    }

    private static void cameraSees(BarcodeFormat format, String text, int w, int h) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("barcode", ".png");
        ImageIO.write(img, "png", f);
        System.setProperty("stubs.camera.picture", f.getPath());
    }

    /** Scans from a host screen asking for the given formats; the capture screen's answer, or null. */
    private static IntentResult_Sdk scan(String format, long waitMs) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentIntegrator_Sdk integrator = new IntentIntegrator_Sdk(host);
        integrator.setCaptureActivity(BarcodeScannerViewPortrait.class);
        integrator.setPrompt("Scan");
        integrator.setBarcodeImageEnabled(true);
        integrator.setBeepEnabled(false);
        integrator.initiateScan(format == null ? IntentIntegrator_Sdk.ALL_CODE_TYPES : Collections.singletonList(format));
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        BarcodeScannerViewPortrait capture = Robolectric.buildActivity(BarcodeScannerViewPortrait.class, started).setup().get();
        long end = System.currentTimeMillis() + waitMs;
        while (!capture.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!capture.isFinishing()) {
            return null;
        }
        ShadowActivity shadow = shadowOf(capture);
        return IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void readsTheCodeItsFormatAndKeepsTheFrame() throws Exception {
        cameraSees(BarcodeFormat.QR_CODE, "ID-4711", 400, 400);
        IntentResult_Sdk result = scan(null, 8000);
        assertNotNull(result);
        assertEquals("ID-4711", result.getContents());
        assertEquals("QR_CODE", result.getFormatName());
        assertTrue(new File(result.getBarcodeImagePath()).length() > 0);
    }

    @Test
    public void readsOnlyTheFormatsAskedFor() throws Exception {
        cameraSees(BarcodeFormat.CODE_128, "4711-0815", 600, 200);
        assertNull(scan("QR_CODE", 2000));
        IntentResult_Sdk result = scan("CODE_128", 8000);
        assertNotNull(result);
        assertEquals("CODE_128", result.getFormatName());
        assertEquals("4711-0815", result.getContents());
    }

    @Test
    public void backingOutGivesNoContents() {
        assertNull(IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE + 1, Activity.RESULT_OK, new Intent()));
        IntentResult_Sdk result = IntentIntegrator_Sdk.parseActivityResult(IntentIntegrator_Sdk.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertNull(result.getContents());
    }
}
