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
import android.util.SparseArray;

import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.R;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C4, the passive-liveness selfie, from detectFace to where it stops here, and its oval rule. */
@RunWith(RobolectricTestRunner.class)
public class PassiveSelfieJobTest {

    @Rule public SdkHost session = new SdkHost();

    /**
     * detectFace with the instruction screen: the face instruction's continue opens the passive
     * screen in liveness mode. There the liveness analyser is built (its scorer's label file ships
     * in assets) and the camera opened; with no picture given to the camera no frame comes, so
     * nothing reaches the listener.
     */
    @Test
    public void detectFaceThroughItsInstructionBuildsTheAnalyserAndOpensTheCamera() throws Exception {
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

        PassiveFaceDetectionActivity screen = Robolectric.buildActivity(PassiveFaceDetectionActivity.class, p).setup().get();
        SdkHost.idleUntil(() -> false, 300);
        assertEquals(FaceProcessor.Mode.LivenessPrediction, screen.appMode);
        assertNotNull(screen.faceAnalyzer);
        assertNotNull(screen.camera);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void selfieCameraBelowTheMinimumIsRefused() throws Exception {
        List<String> calls = session.record();
        SdkHost.addBackCamera();
        session.sdk.detectFace(session.host, new JSONObject().put("fd_minimum_camera_megapixel", "2"));
        assertNull(shadowOf(session.host).getNextStartedActivity());
        assertEquals(Arrays.asList("onFaceDetectionResultAvailable:" + ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED.getStatusCode()), calls);
        assertEquals("2", session.sdk.getFaceCaptureConfiguration().get("selfieCameraMinMegaPixel"));
    }

    /**
     * FaceProcessor's constructor loads the liveness model and starts its scoring threads, so the
     * oval rule runs on an analyser allocated without it: a 480x640 frame with margins 0.05 and 0.1.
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
