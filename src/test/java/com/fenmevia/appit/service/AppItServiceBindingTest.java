package com.fenmevia.appit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.fenmevia.apitservicelib.QRCodeActivityOld;
import com.fenmevia.apitservicelib.camera.CameraCaptureActivityOld;
import com.fenmevia.apitservicelib.camera.CustomCameraActivityOld;
import com.fenmevia.apitservicelib.camera.CustomCameraAutoCaptureActivityOld;
import com.fenmevia.apitservicelib.R;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.client.SdkHost;
import com.fenmevia.core.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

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

    @After
    public void noPicture() {
        System.clearProperty("stubs.camera.picture");
    }

    /** Runs the capture session that the service opened until the camera screen answers. */
    private ActivityController<CameraCaptureActivityOld> session(Class<?> cameraScreen) {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraCaptureActivityOld.class.getName(), opened.getComponent().getClassName());
        ActivityController<CameraCaptureActivityOld> c = Robolectric.buildActivity(CameraCaptureActivityOld.class, opened).create();
        assertEquals(cameraScreen.getName(), shadowOf(c.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        return c;
    }

    /** A back camera that sees a blue 640x480 picture, and a folder for the pictures it takes. */
    private File cameraSeesBlue() throws Exception {
        OpenCVLoader.initDebug();
        File seen = tmp.newFile("seen.png");
        Imgcodecs.imwrite(seen.getPath(), new Mat(480, 640, CvType.CV_8UC3, new Scalar(200, 40, 40)));
        System.setProperty("stubs.camera.picture", seen.getPath());
        SdkHost.addBackCamera();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return tmp.newFolder("pictures");
    }

    private static void assertBlue(String path) {
        Mat picture = Imgcodecs.imread(path);
        assertEquals(640, picture.cols());
        double[] colour = Core.mean(picture).val;
        assertEquals(200, colour[0], 8);
        assertEquals(40, colour[2], 8);
    }

    @Test
    public void captureImageAnswersWithTheCamerasPicture() throws Exception {
        File dir = cameraSeesBlue();
        service.captureImage(new ICameraResponse.Stub() {
            @Override
            public void onImageCapture(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
                answer[1] = imagePath;
            }
        }, dir.getAbsolutePath(), "shot", 640, 480, "jpg", 90, 500000);
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraActivityOld.class);
        Intent opened = shadowOf(c.get()).getNextStartedActivityForResult().intent;

        // the user takes the picture and keeps it
        CustomCameraActivityOld camera = Robolectric.buildActivity(CustomCameraActivityOld.class, opened).setup().get();
        assertFalse(camera.isFinishing());
        camera.findViewById(R.id.ibCapture).performClick();
        SdkHost.idleUntil(() -> new File(dir, "shot.jpg").length() > 0, 10000);
        camera.findViewById(R.id.ibUse).performClick();
        shadowOf(c.get()).receiveResult(opened, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        assertEquals("Success", answer[0]);
        assertBlue((String) answer[1]);
    }

    @Test
    public void captureAutoImageAnswersWithTheScreensReasonOrTheCamerasPicture() throws Exception {
        ICameraAutoResponse cb = new ICameraAutoResponse.Stub() {
            @Override
            public void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
                answer[1] = imagePath;
                answer[2] = imageSize;
            }
        };
        File dir = tmp.newFolder("auto");
        service.captureAutoImage(cb, dir.getAbsolutePath(), "auto", 640, 480, "jpg", 90, 500000, "off");
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraAutoCaptureActivityOld.class);

        Intent crash = new Intent().putExtra("CameraCrash", "noCamera");
        shadowOf(c.get()).receiveResult(shadowOf(c.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, crash);

        assertEquals("noCamera", answer[0]);
        assertEquals("", answer[1]);

        // with a camera the screen shoots by itself half a second after it shows
        service.captureAutoImage(cb, cameraSeesBlue().getAbsolutePath(), "auto", 640, 480, "jpg", 90, 500000, "off");
        c = session(CustomCameraAutoCaptureActivityOld.class);
        Intent opened = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        CustomCameraAutoCaptureActivityOld camera = Robolectric.buildActivity(CustomCameraAutoCaptureActivityOld.class, opened).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        SdkHost.idleUntil(camera::isFinishing, 10000);
        shadowOf(c.get()).receiveResult(opened, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        assertEquals("Success", answer[0]);
        File shot = new File((String) answer[1]);
        assertTrue(shot.length() > 0);
        assertEquals(shot.length(), answer[2]);
        assertBlue(shot.getPath());
    }

    @Test
    public void captureAutoImageWithoutStorageAnswersNoSd() throws Exception {
        File dir = cameraSeesBlue();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        service.captureAutoImage(new ICameraAutoResponse.Stub() {
            @Override
            public void onImageCaptureAuto(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
            }
        }, dir.getAbsolutePath(), "auto", 640, 480, "jpg", 90, 500000, "off");
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraAutoCaptureActivityOld.class);
        Intent opened = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        CustomCameraAutoCaptureActivityOld camera = Robolectric.buildActivity(CustomCameraAutoCaptureActivityOld.class, opened).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        shadowOf(c.get()).receiveResult(opened, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        assertEquals("noSD", answer[0]);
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

    @Test
    public void captureThumbnailAnswersWithTheScaledCopy() throws Exception {
        File dir = tmp.newFolder("thumbs");
        service.captureThumbnail(new ICameraThumbnailResponse.Stub() {
            @Override
            public void onThumbnailCapture(String response, String imagePath, long imageSize, String imageLastModified) {
                answer[0] = response;
                answer[1] = imagePath;
            }
        }, dir.getAbsolutePath(), "doc", 640, 480, 4, 3, "jpg", 90, 80);
        ActivityController<CameraCaptureActivityOld> c = session(CustomCameraActivityOld.class);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "doc.jpg"))) {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(c.get()).receiveResult(shadowOf(c.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        assertEquals("Success", answer[0]);
        assertEquals(new File(dir, "doc_thumbnail.jpg").getAbsolutePath(), answer[1]);
        assertEquals(4, android.graphics.BitmapFactory.decodeFile((String) answer[1]).getWidth());
    }

    /** Opens the QR screen the service started and hands it the scanner's result. */
    private void scanResult(String format, String content) {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(QRCodeActivityOld.class.getName(), opened.getComponent().getClassName());
        // the Barcode Scanner app that IntentIntegrator looks for is installed
        android.content.pm.ResolveInfo scannerApp = new android.content.pm.ResolveInfo();
        scannerApp.activityInfo = new android.content.pm.ActivityInfo();
        scannerApp.activityInfo.packageName = "com.google.zxing.client.android";
        scannerApp.activityInfo.name = "com.google.zxing.client.android.CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), scannerApp);
        QRCodeActivityOld screen = Robolectric.buildActivity(QRCodeActivityOld.class, opened).create().get();
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scanner.getAction());
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", content).putExtra("SCAN_RESULT_FORMAT", format));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scanQrCodeAndBulkScanAnswerWithTheScannedContent() throws Exception {
        service.scanQrCode(new IScanQRcodeResponse.Stub() {
            @Override
            public void onScanQrCode(String format, String response) {
                answer[0] = format;
                answer[1] = response;
            }
        });
        scanResult("QR_CODE", "ID-4711");
        assertEquals("QR_CODE", answer[0]);
        assertEquals("ID-4711", answer[1]);

        service.startBulkScanning(new IBulkScanResponse.Stub() {
            @Override
            public void onBulkScan(String response) {
                answer[2] = response;
            }
        });
        scanResult("CODE_128", "BOX-12");
        assertEquals("BOX-12", answer[2]);
    }

    @Test
    public void magneticCardAndPrintWithoutPairedDeviceAnswerPleasePair() throws Exception {
        final java.util.concurrent.CountDownLatch swiped = new java.util.concurrent.CountDownLatch(1);
        service.magneticCard(new IMagneticCardResponse.Stub() {
            @Override
            public void onMagneticCard(String name, String cardNumber, String expiryDate, String track1, String track2, String error, boolean success) {
                answer[0] = error;
                answer[1] = success;
                swiped.countDown();
            }
        });
        assertTrue(swiped.await(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("Please pair fingerprint scanner device", answer[0]);
        assertFalse((Boolean) answer[1]);

        service.printdata(new IFingerprintScanerResponse.Stub() {
            @Override
            public void onPrint(String response) {
            }

            @Override
            public void onScanFingerprint(String response, boolean isTemplate, String imageFormat) {
                answer[2] = response;
            }
        }, "Receipt line");
        assertEquals("Please pair Fingerprint scaner.", answer[2]);
    }

    @Test
    public void stopFingerprintScannerMarksTheScanCancelled() throws Exception {
        com.fenmevia.apitservicelib.web.WebConstants.scanSafetyResult = 0;
        service.stopFingerprintScanner();
        assertTrue(com.fenmevia.apitservicelib.web.WebUtils.getSharedPreferencesBoolean("WebTemp", "WebCancelScan", app));
        assertEquals(12, com.fenmevia.apitservicelib.web.WebConstants.scanSafetyResult);
    }

    @Test
    public void configThenLogWritesTheLineToTheAppsLogFile() throws Exception {
        android.os.Environment.getExternalStorageDirectory();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ILogResponse.Stub cb = new ILogResponse.Stub() {
            @Override
            public void onLog(int resultCode, String filePath) {
            }
        };
        service.config(cb, "APP9", "http://127.0.0.1:9/log", "MDEyMzQ1Njc4OWFiY2RlZg==", "till-9", false, 1, 64, 0);
        service.log(cb, "APP9", "drawer opened");
        File log = new File(app.getExternalFilesDir(null), "Logs/APP9/log.txt");
        String text = new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text, text.startsWith("APP9,till-9,"));
        assertFalse(text.contains("drawer opened"));
    }

    @Test
    public void startActionWithNoRunningTaskRunsInTheForegroundAndStops() throws Exception {
        Intent start = new Intent(app, AppItService.class).setAction("com.fenmevia.appit.service.action.start").putExtra("Data", "firefox");
        org.robolectric.android.controller.ServiceController<AppItService> started = Robolectric.buildService(AppItService.class, start).create();
        try {
            started.startCommand(0, 1);
            assertTrue(shadowOf(started.get()).getLastForegroundNotification() != null);
            started.destroy();
        } finally {
            AppItService.startServer("stop");
        }
    }

    @Test
    public void startDeviceActionServiceSendsTheTimedEvent() throws Exception {
        service.startDeviceActionService("APP", "http://127.0.0.1:9/api", "m1", "dev1", "com.example.pkg", "Splash", "pkg.apk");
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.fenmevia.timetracker.action.TIMED_EVENT", sent.get(sent.size() - 1).getAction());
    }
}
