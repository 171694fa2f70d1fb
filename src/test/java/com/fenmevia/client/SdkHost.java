package com.fenmevia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.card.payment.CardIOActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * A host screen with the SDK initialised (offline login) and a listener that records each result
 * as "method:statusCode", with the result map's entries in {@link #result}.
 */
public class SdkHost extends ExternalResource {

    /** Answers an ID server's GetReportRQ with the rows ({Field_Names, Field_Values...}) of the report it names; an unknown report is not found. */
    public static com.fenmevia.stubs.idserver.IdServerStandIn.Handler reports(Map<String, String[]> reports) {
        return call -> {
            String[] rows = reports.get(call.request.getElementsByTagName("Report_Name").item(0).getTextContent());
            if (rows == null) {
                return com.fenmevia.stubs.idserver.IdServerStandIn.NOT_FOUND;
            }
            org.w3c.dom.Element list = call.reply.getOwnerDocument().createElement("List_Data");
            for (int i = 0; i < rows.length; i++) {
                org.w3c.dom.Element e = call.reply.getOwnerDocument().createElement(i == 0 ? "Field_Names" : "Field_Values");
                e.setTextContent(rows[i]);
                list.appendChild(e);
            }
            call.reply.appendChild(list);
            return com.fenmevia.stubs.idserver.IdServerStandIn.SUCCESS;
        };
    }

    public static final String URL = "https://127.0.0.1/IDS/service";
    public Activity host;
    public ImageProcessingSDK sdk;
    public final Map<String, String> result = new HashMap<>();

    @Override
    protected void before() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageProcessingSDK.setIsAppitEnabled(true);
        sdk = ImageProcessingSDK.initialize(host, URL, "user1", "pass1", "m1", 7, "Prod", "en", false, false, true);
        assertTrue(sdk.isSDKInitialized());
    }

    @Override
    protected void after() {
        sdk.setImageProcessingResponseListener(null);
    }

    /** Installs the recording listener; the returned list grows with each call. */
    public List<String> record() {
        return record(result);
    }

    /** As {@link #record()}, with the result maps' entries put into the given map. */
    @SuppressWarnings("unchecked")
    public List<String> record(final Map<String, String> result) {
        final List<String> calls = new ArrayList<>();
        sdk.setImageProcessingResponseListener((ImageProcessingResponseListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ImageProcessingResponseListener.class},
                (proxy, m, args) -> {
                    if (args != null && args.length == 2 && args[1] instanceof Response) {
                        if (args[0] != null) result.putAll((Map<String, String>) args[0]);
                        calls.add(m.getName() + ":" + ((Response) args[1]).getStatusCode());
                    }
                    return null;
                }));
        return calls;
    }

    /** The screen most recently started by the given activity, checked against the expected class. */
    public static Intent next(Activity from, Class<?> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        if (screen != null) assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    public Intent next() {
        return next(host, null);
    }

    /** A back camera for the selfie call's megapixel check. */
    public static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /**
     * Shows a picture (BGR, as the user sees it on the portrait screen) to a screen that takes
     * android.hardware.Camera preview frames: NV21 frames of the picture turned as the back
     * sensor sees it (90 degrees), one every 100 ms through the screen's preview callback, until
     * the condition holds or the time is up.
     */
    public static boolean showToCamera(Camera.PreviewCallback screen, Mat picture, java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        Mat sensor = new Mat(), yuv = new Mat();
        Core.rotate(picture, sensor, Core.ROTATE_90_COUNTERCLOCKWISE);
        Imgproc.cvtColor(sensor, yuv, Imgproc.COLOR_BGR2YUV_I420);
        int w = sensor.cols(), h = sensor.rows(), q = w * h / 4;
        byte[] i420 = new byte[w * h * 3 / 2];
        yuv.get(0, 0, i420);
        byte[] nv21 = i420.clone();
        for (int k = 0; k < q; k++) {
            nv21[w * h + 2 * k] = i420[w * h + q + k];
            nv21[w * h + 2 * k + 1] = i420[w * h + k];
        }
        Camera camera = Camera.open(0);
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(w, h);
        camera.setParameters(p);
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            screen.onPreviewFrame(nv21.clone(), camera);
            idleUntil(() -> false, 100);
        }
        return done.getAsBoolean();
    }

    /**
     * Sets the camera's picture (written to the file): a portrait 480x640 view of a light card
     * with its number and expiry filling card.io's guide frame, or with a null number no card.
     */
    public static void cardPicture(File file, String number, String expiry) {
        OpenCVLoader.initDebug();
        Mat picture = new Mat(640, 480, CvType.CV_8UC3, new Scalar(60, 60, 60));
        if (number != null) {
            Imgproc.rectangle(picture, new Point(26, 185), new Point(454, 455), new Scalar(235, 235, 235), -1);
            Imgproc.putText(picture, number, new Point(42, 330), Imgproc.FONT_HERSHEY_SIMPLEX, 1.0, new Scalar(0, 0, 0), 2);
            Imgproc.putText(picture, expiry, new Point(200, 390), Imgproc.FONT_HERSHEY_SIMPLEX, 0.9, new Scalar(0, 0, 0), 2);
        }
        Imgcodecs.imwrite(file.getPath(), picture);
        System.setProperty("stubs.camera.picture", file.getPath());
    }

    /**
     * Runs the card.io screen the given screen started: plays its preview surface arriving, idles
     * until it ends or the time is up (back is pressed then) and hands its answer back. True when
     * it ended by itself.
     */
    public static boolean runCardIo(Activity screen, long ms) throws InterruptedException {
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        CardIOActivity cardIo = Robolectric.buildActivity(CardIOActivity.class, scan.intent).setup().get();
        SurfaceView surface = ReflectionHelpers.getField(ReflectionHelpers.getField(cardIo, "mPreview"), "mSurfaceView");
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());
        boolean ended = idleUntil(cardIo::isFinishing, ms);
        if (!ended) cardIo.onBackPressed();
        shadowOf(screen).receiveResult(scan.intent, shadowOf(cardIo).getResultCode(), shadowOf(cardIo).getResultIntent());
        return ended;
    }

    /** Idles the main looper until the condition holds or the time is up. */
    public static boolean idleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /**
     * A frontal face as OpenCV's frontal-face and eye cascades take one (a flat oval with dots is
     * not found): grey oval, shaded eye sockets with white and iris, brows, a shadow under the
     * nose, a mouth, softened a little as a lens does. Written as PNG to the given file.
     */
    public static File drawnFace(File f) {
        OpenCVLoader.initDebug();
        Mat img = new Mat(640, 480, CvType.CV_8UC3, new Scalar(120, 120, 120));
        Imgproc.ellipse(img, new Point(240, 320), new Size(150, 195), 0, 0, 360, new Scalar(190, 190, 190), -1);
        for (int side : new int[]{-1, 1}) {
            Point eye = new Point(240 + side * 60, 297);
            Imgproc.ellipse(img, eye, new Size(42, 24), 0, 0, 360, new Scalar(110, 110, 110), -1);
            Imgproc.ellipse(img, eye, new Size(27, 12), 0, 0, 360, new Scalar(230, 230, 230), -1);
            Imgproc.circle(img, eye, 12, new Scalar(30, 30, 30), -1);
            Imgproc.ellipse(img, new Point(eye.x, 264), new Size(39, 9), 0, 0, 360, new Scalar(60, 60, 60), -1);
        }
        Imgproc.ellipse(img, new Point(240, 367), new Size(27, 12), 0, 0, 360, new Scalar(120, 120, 120), -1);
        Imgproc.ellipse(img, new Point(240, 359), new Size(12, 9), 0, 0, 360, new Scalar(210, 210, 210), -1);
        Imgproc.ellipse(img, new Point(240, 421), new Size(48, 10), 0, 0, 360, new Scalar(90, 90, 90), -1);
        Imgproc.GaussianBlur(img, img, new Size(0, 0), 1);
        Imgcodecs.imwrite(f.getPath(), img);
        return f;
    }
}
