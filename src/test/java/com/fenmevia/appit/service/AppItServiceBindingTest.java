package com.fenmevia.appit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fenmevia.apitservicelib.camera.CameraCaptureActivityOld;
import com.fenmevia.apitservicelib.camera.CustomCameraActivityOld;
import com.fenmevia.apitservicelib.camera.CustomCameraAutoCaptureActivityOld;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.core.AppContextHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** IAppitService as another app calls it: bound, through the AIDL stub, answered by its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AppItServiceBindingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private IAppitService service;
    private final Object[] answer = new Object[4];

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        Idm.setContext(app);
        AppContextHolder.setContext(app);
        Intent intent = new Intent(app, AppItService.class);
        service = IAppitService.Stub.asInterface(Robolectric.buildService(AppItService.class, intent).get().onBind(intent));
    }

    /** Runs the capture session that the service opened until the camera screen answers. */
    private ActivityController<CameraCaptureActivityOld> session(Class<?> cameraScreen) {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraCaptureActivityOld.class.getName(), opened.getComponent().getClassName());
        ActivityController<CameraCaptureActivityOld> c = Robolectric.buildActivity(CameraCaptureActivityOld.class, opened).create();
        assertEquals(cameraScreen.getName(), shadowOf(c.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        return c;
    }

    @Test
    public void captureImageAnswersWithTheSavedPicture() throws Exception {
        File dir = tmp.newFolder("pictures");
        service.captureImage(new ICameraResponse.Stub() {
            @Override
            public void onImageCapture(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
                answer[1] = imagePath;
                answer[2] = imageSize;
            }
        }, dir.getAbsolutePath(), "shot", 640, 480, "jpg", 90, 500000);
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraActivityOld.class);

        // the camera screen saved its picture where CameraSettings says
        File picture = new File(dir, "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(c.get()).receiveResult(shadowOf(c.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        assertEquals("Success", answer[0]);
        assertEquals(picture.getAbsolutePath(), answer[1]);
        assertEquals(picture.length(), answer[2]);
    }

    @Test
    public void autoCaptureWithoutCameraAnswersTheScreensReason() throws Exception {
        File dir = tmp.newFolder("auto");
        service.captureAutoImage(new ICameraAutoResponse.Stub() {
            @Override
            public void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
                answer[1] = imagePath;
            }
        }, dir.getAbsolutePath(), "auto", 640, 480, "jpg", 90, 500000, "off");
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraAutoCaptureActivityOld.class);

        Intent crash = new Intent().putExtra("CameraCrash", "noCamera");
        shadowOf(c.get()).receiveResult(shadowOf(c.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, crash);

        assertEquals("noCamera", answer[0]);
        assertEquals("", answer[1]);
    }

    @Test
    public void scanFingerprintWithoutPairedScannerAnswersDeviceNotReady() throws Exception {
        service.scanFingerPrint(new IFingerprintScanerResponse.Stub() {
            @Override
            public void onPrint(String response) {
            }

            @Override
            public void onScanFingerprint(String response, boolean isTemplate, String imageFormat) {
                answer[0] = response;
                answer[1] = isTemplate;
            }
        }, false);
        assertEquals("2", answer[0]);
        assertFalse((Boolean) answer[1]);
    }

    @Test
    public void logFromFileAnswersThroughTheLogCallback() throws Exception {
        ILogResponse.Stub cb = new ILogResponse.Stub() {
            @Override
            public void onLog(int resultCode, String filePath) {
                answer[0] = resultCode;
                answer[1] = filePath;
            }
        };
        String absent = new File(tmp.getRoot(), "absent.log").getAbsolutePath();
        service.logFromFile(cb, "app-1", absent);
        assertEquals(0, answer[0]);
        assertEquals(absent, answer[1]);

        // without free storage a log file is refused
        File log = tmp.newFile("today.log");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("first line\nsecond line\n".getBytes("UTF-8"));
        }
        service.logFromFile(cb, "app-1", log.getAbsolutePath());
        assertEquals(222, answer[0]);
    }
}
