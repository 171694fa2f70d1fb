package com.fenmevia.apitservicelib.iris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.AppitJavascriptInterface;
import com.fenmevia.apps.core.Idm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The web path's iris capture: captureIris opens the screen, both eyes are taken, the page gets them. */
@RunWith(RobolectricTestRunner.class)
public class CaptureIrisActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clear() {
        System.clearProperty("iris.image");
        System.clearProperty("iris.usb.vendor");
    }

    /** Taps an eye and waits until the camera stand-in has finished its capture. */
    private static void captureEye(CaptureIrisActivity screen, int eye) throws Exception {
        TextView status = screen.findViewById(R.id.time_textView);
        status.setText("");
        screen.findViewById(eye).performClick();
        for (int i = 0; i < 100 && !screen.getString(R.string.capture_finished).contentEquals(status.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // back to the eye selection
        screen.findViewById(R.id.stop_button_id).performClick();
    }

    @Test
    public void bothEyesCapturedReachThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        Idm.setActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get(), false);
        File eye = tmp.newFile("eye.pgm");
        byte[] px = new byte[64 * 48];
        new Random(3).nextBytes(px);
        try (FileOutputStream out = new FileOutputStream(eye)) {
            out.write("P5\n64 48\n255\n".getBytes(StandardCharsets.US_ASCII));
            out.write(px);
        }
        System.setProperty("iris.image", eye.getPath());
        System.setProperty("iris.usb.vendor", "0x2808");
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/005", 0x2808, 0x1, 0, 0, 0,
                "IriTech", "IriShield", "3.0", new UsbConfiguration[0], "7", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Default());
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(camera, true);

        String request = new JSONObject().put("WebKey", Base64.encodeToString("page-9".getBytes(), Base64.NO_WRAP))
                .put("WebData", "").put("WebAppitInfo", "").toString();
        Future<JSONObject> reply = Executors.newSingleThreadExecutor().submit(() -> new AppitJavascriptInterface(app).captureIris(request));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CaptureIrisActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CaptureIrisActivity> controller = Robolectric.buildActivity(CaptureIrisActivity.class, opened).setup();
        CaptureIrisActivity screen = controller.get();

        captureEye(screen, R.id.tv_left_iris);
        captureEye(screen, R.id.tv_right_iris);
        screen.findViewById(R.id.start_button_id).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        JSONObject answer = reply.get(10, TimeUnit.SECONDS);
        assertEquals("0", answer.getString("responseCode"));
        JSONObject irises = new JSONObject(new String(Base64.decode(answer.getJSONArray("responseData").getString(0), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertTrue(irises.getString("LIRIS").length() > 0);
        assertTrue(irises.getString("RIRIS").length() > 0);
    }

    @Test
    public void captureThatCannotOpenItsScreenDoesNotAnswerSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        Idm.setActivity(null, false);
        String request = new JSONObject().put("WebKey", Base64.encodeToString("page-10".getBytes(), Base64.NO_WRAP))
                .put("WebData", "").put("WebAppitInfo", "").toString();
        JSONObject answer = Executors.newSingleThreadExecutor().submit(() -> new AppitJavascriptInterface(app).captureIris(request)).get(10, TimeUnit.SECONDS);
        assertEquals("11", answer.getString("responseCode"));
        assertEquals("Failed with code 11", answer.getString("responseMessage"));
    }
}
