package com.fenmevia.fourFingCapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.SdkHost;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Four fingers by camera, from captureFourFingerprint to the finger images or the cancel, and the finger processing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FourFingerJobTest {

    @Rule public SdkHost session = new SdkHost();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void noCamera() {
        System.clearProperty("stubs.camera.picture");
    }

    /** A 300x400 BGR picture of one finger: a light ellipse with dark ridges on a dark ground. */
    static Mat finger() {
        OpenCVLoader.initDebug();
        Mat m = new Mat(400, 300, CvType.CV_8UC3, new Scalar(30, 30, 30));
        Imgproc.ellipse(m, new Point(150, 200), new Size(90, 170), 0, 0, 360, new Scalar(170, 190, 220), -1);
        for (int y = 60; y < 360; y += 8) {
            Imgproc.line(m, new Point(80, y), new Point(220, y + 10), new Scalar(90, 100, 120), 3);
        }
        return m;
    }

    /** Four drawn fingers of a left hand on the 720x1280 screen, inside the hand guide as the camera's zoom (1.3) shows them. */
    static Mat fourFingers() {
        OpenCVLoader.initDebug();
        Mat m = new Mat(1280, 720, CvType.CV_8UC3, new Scalar(30, 30, 30));
        for (int f = 0; f < 4; f++) {
            Point c = new Point(230 + f * 85, 600 + (f == 0 || f == 3 ? 60 : 0));
            Imgproc.ellipse(m, c, new Size(32, 150), 0, 0, 360, new Scalar(170, 190, 220), -1);
            for (int y = (int) c.y - 130; y < c.y + 130; y += 8) {
                Imgproc.line(m, new Point(c.x - 28, y), new Point(c.x + 28, y + 6), new Scalar(90, 100, 120), 3);
            }
        }
        return m;
    }

    /** captureFourFingerprint, keeping all four fingers: the finger screen finds the drawn fingers, takes the pictures and gives each finger's image to the listener. */
    @Test
    public void captureFourFingerprintReturnsTheImagesOfTheFourDrawnFingers() throws Exception {
        List<String> calls = session.record();
        File hand = tmp.newFile("hand.png");
        Imgcodecs.imwrite(hand.getPath(), fourFingers());
        System.setProperty("stubs.camera.picture", hand.getPath());
        shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        session.sdk.captureFourFingerprint(session.host, new JSONObject().put("cfc_show_instruction_screen", "N")
                .put("cfc_keep_middle_finger", "Y").put("cfc_keep_ring_finger", "Y").put("cfc_keep_baby_finger", "Y"));
        Robolectric.buildActivity(FingerDetectionModelActivity.class, SdkHost.next(session.host, FingerDetectionModelActivity.class)).setup();
        assertTrue(SdkHost.idleUntil(() -> !calls.isEmpty(), 30000));
        assertEquals(Arrays.asList("onFourFingerCaptureFinished:" + ResponseStatusCode.SUCCESS.getStatusCode()), calls);
        for (String finger : new String[]{"LIFINGER", "LMFINGER", "LRFINGER", "LLFINGER"}) {
            assertTrue(finger, session.result.get(finger).startsWith("/9j/"));
        }
    }

    /**
     * captureFourFingerprint with its instruction: the right-hand button opens the finger screen,
     * whose camera sees a plain wall. No finger is found in any frame and nothing is captured; the
     * back button then reports the cancel.
     */
    @Test
    public void aPictureWithoutFingersFindsNoneAndBackCancels() throws Exception {
        List<String> calls = session.record();
        session.sdk.captureFourFingerprint(session.host, new JSONObject().put("cfc_show_instruction_screen", "Y"));
        Intent i = SdkHost.next(session.host, InstructionActivity.class);
        assertEquals("FP_INSTRUCTION", i.getBundleExtra("INSTRUCTION_BUNDLE").getString("INSTRUCTION_TYPE"));
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, i).setup().get();
        instruction.findViewById(R.id.continue_btn_4f_righthand).performClick();
        Intent f = SdkHost.next(instruction, FingerDetectionModelActivity.class);
        assertEquals(Boolean.FALSE, f.getBundleExtra("FINGER_CAPTURE_BUNDLE").get("captureLeftHand"));

        File wall = tmp.newFile("wall.png");
        Imgcodecs.imwrite(wall.getPath(), new Mat(1280, 720, CvType.CV_8UC3, new Scalar(30, 30, 30)));
        System.setProperty("stubs.camera.picture", wall.getPath());
        shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FingerDetectionModelActivity screen = Robolectric.buildActivity(FingerDetectionModelActivity.class, f).setup().get();
        CustomView overlay = screen.findViewById(R.id.custom_view);
        List<FingerCandidate> shown = overlay.regions;
        assertTrue(SdkHost.idleUntil(() -> overlay.regions != shown, 5000));
        assertTrue(overlay.regions.isEmpty());
        assertTrue(calls.isEmpty());

        screen.findViewById(R.id.back_button).performClick();
        SdkHost.idleUntil(() -> !calls.isEmpty(), 2000);
        assertEquals(Arrays.asList("onFourFingerCaptureFinished:" + ResponseStatusCode.OPERATION_CANCEL.getStatusCode()), calls);
        assertTrue(screen.isFinishing());
    }

    /**
     * The processing that turns each detected finger into the saved print: the ground outside the
     * finger comes out white, the ridges inside it as dark marks, and lastScore (the mean spacing
     * along the marks' skeleton, doubled) rates a ridged finger above a smooth one.
     */
    @Test
    public void fingerProcessingKeepsTheRidgesInsideTheFinger() {
        Mat input = finger();
        FingerProcessor processor = new FingerProcessor();
        Mat ridged = processor.processImage(input, 1.5f);
        float ridgedScore = processor.lastScore;
        assertEquals(new Size(300, 400), ridged.size());
        assertEquals(CvType.CV_8UC1, ridged.type());
        assertEquals(255.0, ridged.get(0, 0)[0], 0);
        int marks = (int) ridged.submat(120, 280, 100, 200).total() - Core.countNonZero(ridged.submat(120, 280, 100, 200));
        assertTrue("ridge marks: " + marks, marks > 5000);

        Mat smooth = finger();
        Imgproc.ellipse(smooth, new Point(150, 200), new Size(90, 170), 0, 0, 360, new Scalar(170, 190, 220), -1);
        Mat plain = processor.processImage(smooth, 1.5f);
        assertEquals(0, plain.submat(120, 280, 100, 200).total() - Core.countNonZero(plain.submat(120, 280, 100, 200)));
        assertTrue(ridgedScore + " > " + processor.lastScore, ridgedScore > processor.lastScore);
    }
}
