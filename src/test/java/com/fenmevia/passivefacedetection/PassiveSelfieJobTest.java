package com.fenmevia.passivefacedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;

import com.fenmevia.client.FaceImageType;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.facedetection.FaceImagePreviewActivity;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.R;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.fenmevia.stubs.idserver.IdServerStandIn;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The passive-liveness selfie, from detectFace to where it stops here, and its oval rule. */
@RunWith(RobolectricTestRunner.class)
public class PassiveSelfieJobTest {

    @Rule public SdkHost session = new SdkHost();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * detectFace with the instruction screen: the face instruction's continue opens the passive
     * screen in liveness mode. Its analyser is built and its camera runs, but without a liveness
     * model downloaded at login (the offline login downloads none) it judges no frame, says the
     * model's key is missing and reports nothing; back cancels the capture.
     */
    @Test
    public void detectFaceThroughItsInstructionWaitsForTheLivenessModelAndBackCancels() throws Exception {
        List<String> calls = session.record();
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "0")
                .put("fd_show_instruction_screen", "Y"), null);
        Intent i = SdkHost.next(session.host, InstructionActivity.class);
        assertEquals("FACE_INSTRUCTION", i.getBundleExtra("INSTRUCTION_BUNDLE").getString("INSTRUCTION_TYPE"));
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, i).setup().get();
        for (int n = 0; n < 5 && !instruction.isFinishing(); n++) {
            instruction.findViewById(R.id.continue_btn).performClick();
        }
        assertTrue(instruction.isFinishing());
        Intent p = SdkHost.next(instruction, PassiveFaceDetectionActivity.class);
        assertEquals(FaceProcessor.Mode.LivenessPrediction, p.getSerializableExtra("APP_MODE"));
        assertEquals("user1", p.getBundleExtra("FACE_DETECTION_BUNDLE").getString("loginId"));

        passive = Robolectric.buildActivity(PassiveFaceDetectionActivity.class, p).setup();
        PassiveFaceDetectionActivity screen = passive.get();
        SdkHost.idleUntil(() -> false, 300);
        assertEquals(FaceProcessor.Mode.LivenessPrediction, screen.appMode);
        assertNotNull(screen.faceAnalyzer);
        assertNotNull(screen.camera);
        assertEquals(screen.getString(R.string.fd_security_key_not_present), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        screen.onBackPressed();
        SdkHost.idleUntil(() -> !calls.isEmpty(), 2000);
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.OPERATION_CANCEL.getStatusCode()), calls);
    }

    /**
     * The passive screen a test opened. After the test it is paused, which stops its camera, and
     * the face-data upload a time-out starts (it zips the analyser's files) runs to its end before
     * the test's folders are removed.
     */
    private ActivityController<PassiveFaceDetectionActivity> passive;
    private IdServerStandIn server;

    @After
    public void clear() throws Exception {
        if (passive != null) passive.pause();
        awaitBackgroundTasks();
        if (server != null) server.stop();
        ImageProcessingSDK.setIsModelDownloaded(false);
        System.clearProperty("stubs.camera.picture");
    }

    private static void awaitBackgroundTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) Thread.sleep(20);
    }

    /**
     * The passive screen detectFace opens after a login against the ID server (its stand-in), which
     * downloads the liveness model the server names, its camera showing the picture.
     */
    private PassiveFaceDetectionActivity passiveScreenWithModelShowing(File picture) throws Exception {
        Map<String, String> keys = new HashMap<>();
        keys.put("UNIQUE_KEY_ID", "K-SELFIE");
        keys.put("PUBLIC_KEY", Base64.encodeToString("selfie-model-key".getBytes(), Base64.NO_WRAP));
        server = new IdServerStandIn().account("selfie", "secret", keys).start(0);
        ImageProcessingSDK.initialize(session.host, server.getUrl(), "selfie", "secret", "m1", 7, "Prod", "en");
        awaitBackgroundTasks();
        assertTrue(ImageProcessingSDK.isIsModelDownloaded());
        System.setProperty("stubs.camera.picture", picture.getPath());
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "0"));
        passive = Robolectric.buildActivity(PassiveFaceDetectionActivity.class,
                SdkHost.next(session.host, PassiveFaceDetectionActivity.class)).setup();
        return passive.get();
    }

    /** A camera that shows no face ends at the screen's 15 s time-out, which the preview reports. */
    @Test
    public void noFaceInTheCameraEndsAtTheTimeOutInThePreviewScreen() throws Exception {
        OpenCVLoader.initDebug();
        File plain = tmp.newFile("plain.png");
        Imgcodecs.imwrite(plain.getPath(), new Mat(640, 480, CvType.CV_8UC3, new Scalar(150, 150, 150)));
        PassiveFaceDetectionActivity screen = passiveScreenWithModelShowing(plain);
        SdkHost.idleUntil(() -> false, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Intent preview = SdkHost.next(screen, FaceImagePreviewActivity.class);
        assertEquals(ResponseStatusCode.OPERATION_TIMEOUT, preview.getSerializableExtra("Response_Status_Code"));
        assertTrue(screen.isFinishing());
    }

    /**
     * A drawn face in the camera is found inside the oval, with open eyes, facing straight; its
     * frames are scored by the model read from the download's folder (the Interpreter stand-in
     * gives realspoof.txt's first label, "real", full confidence), so the capture succeeds, and the
     * preview's confirm hands the selfie to the listener.
     */
    @Test
    public void drawnFaceIsScoredLiveAndReachesThePreviewAndTheListener() throws Exception {
        List<String> calls = session.record();
        PassiveFaceDetectionActivity screen = passiveScreenWithModelShowing(SdkHost.drawnFace(tmp.newFile("face.png")));
        assertTrue(screen.faceAnalyzer.livenessModelFromDisk);
        assertTrue(SdkHost.idleUntil(screen::isFinishing, 15000));
        Intent preview = SdkHost.next(screen, FaceImagePreviewActivity.class);
        assertEquals(ResponseStatusCode.SUCCESS, preview.getSerializableExtra("Response_Status_Code"));
        Robolectric.buildActivity(FaceImagePreviewActivity.class, preview).setup().get()
                .findViewById(R.id.confirm_button).performClick();
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        assertFalse(session.result.get(FaceImageType.FACE.getFaceImageType()).isEmpty());
    }

    @Test
    public void selfieCameraBelowTheMinimumIsRefused() throws Exception {
        List<String> calls = session.record();
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "3"));
        assertNull(shadowOf(session.host).getNextStartedActivity());
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED.getStatusCode()), calls);
        assertEquals("3", session.sdk.getFaceCaptureConfiguration().get("selfieCameraMinMegaPixel"));
    }

    /**
     * FaceProcessor's constructor wants the screen and starts its liveness workers, so the oval
     * rule runs on an analyser allocated without it: a 480x640 frame with margins 0.05 and 0.1.
     */
    private static FaceProcessor analyser() throws Exception {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        FaceProcessor p = (FaceProcessor) ((sun.misc.Unsafe) f.get(null)).allocateInstance(FaceProcessor.class);
        p.imageWidth = 480;
        p.imageHeight = 640;
        p.horizontalMargin = 0.05f;
        p.verticalMargin = 0.1f;
        p.faceHistory = new Vector<>();
        return p;
    }

    /** A face whose contour is the ellipse inscribed in its box, as the ML Kit stand-in gives it. */
    private static Face face(int left, int top, int w, int h) {
        List<PointF> pts = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            double t = 2 * Math.PI * i / 36;
            pts.add(new PointF((float) (left + w / 2.0 + w / 2.0 * Math.sin(t)), (float) (top + h / 2.0 - h / 2.0 * Math.cos(t))));
        }
        SparseArray<FaceContour> contours = new SparseArray<>();
        contours.put(FaceContour.FACE, new FaceContour(pts));
        return new Face(new Rect(left, top, left + w, top + h), 1, 0f, 0f, 0.9f, 0.9f, null, new SparseArray<>(), contours);
    }

    @Test
    public void ovalCheckWantsTheWholeFaceInsideAndFillingMoreThanAThird() throws Exception {
        FaceProcessor p = analyser();
        FaceProcessor.RunningState running = p.new RunningState(0.05f);
        // Inner rectangle 432x512: a 300x360 face fills 48.8% of it, a 200x240 one 21.7%.
        assertTrue(running.checkOval(face(90, 140, 300, 360)));
        assertTrue(p.allLandmarksInside && p.ovalAreaOk && !p.faceFillsOval);
        assertFalse(running.checkOval(face(140, 200, 200, 240)));
        assertTrue(p.allLandmarksInside);
        assertFalse(p.ovalAreaOk);
        assertFalse(running.checkOval(face(0, 140, 300, 360)));
        assertFalse(p.allLandmarksInside);
        assertTrue(p.ovalAreaOk);
        assertFalse(running.checkOval(face(-100, -100, 680, 840)));
        assertTrue(p.faceFillsOval);
    }

    /** Contour points at 90% of both semi-axes (216, 256) lie outside the oval: 0.81 + 0.81 > 1. */
    @Test
    public void aFaceReachingTheOvalsCornersIsNotInside() throws Exception {
        FaceProcessor p = analyser();
        SparseArray<FaceContour> contours = new SparseArray<>();
        contours.put(FaceContour.FACE, new FaceContour(Arrays.asList(
                new PointF(46, 90), new PointF(434, 90), new PointF(434, 550), new PointF(46, 550))));
        Face corners = new Face(new Rect(46, 90, 434, 550), 1, 0f, 0f, 0.9f, 0.9f, null, new SparseArray<>(), contours);
        assertFalse(p.new RunningState(0.05f).checkOval(corners));
        assertFalse(p.allLandmarksInside);
    }

    @Test
    public void tenFramesInsideTheOvalEndTheRunningPhaseButNotTheContinuousOne() throws Exception {
        FaceProcessor p = analyser();
        FaceProcessor.FaceState state = p.new RunningState(0.05f);
        Face inside = face(90, 140, 300, 360);
        Face small = face(140, 200, 200, 240);
        for (int n = 0; n < 9; n++) {
            state = state.advance(inside);
            state = state.advance(small);
        }
        assertEquals(FaceProcessor.Phase.Running, state.phase);
        assertTrue(state.advance(inside) instanceof FaceProcessor.OvalCheckState);

        FaceProcessor.FaceState continuous = p.new ContinuousState();
        for (int n = 0; n < 30; n++) {
            continuous = continuous.advance(inside);
        }
        assertTrue(continuous instanceof FaceProcessor.ContinuousState);
    }
}
