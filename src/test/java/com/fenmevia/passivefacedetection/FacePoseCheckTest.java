package com.fenmevia.passivefacedetection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Pose rule of the passive selfie: yaw within ±10 degrees, nose base 48% to 62% down the box. */
@RunWith(RobolectricTestRunner.class)
public class FacePoseCheckTest {

    private static Face face(int size, float yaw, float noseY) {
        SparseArray<FaceLandmark> marks = new SparseArray<>();
        marks.put(FaceLandmark.NOSE_BASE, new FaceLandmark(new PointF(150, noseY)));
        return new Face(new Rect(100, 100, 100 + size, 100 + size), 1, yaw, 0f, null, null, null, marks, new SparseArray<>());
    }

    @Test
    public void yawAndNoseHeightDecideThePose() {
        FaceImageAnalyzer a = new FaceImageAnalyzer();
        assertTrue(a.checkFaceAngles(Collections.singletonList(face(200, 10f, 210))));
        assertFalse(a.checkFaceAngles(Collections.singletonList(face(200, -10.5f, 210))));
        assertFalse(a.checkFaceAngles(Collections.singletonList(face(200, 0f, 190))));
        assertTrue(a.isTiltUp);
        assertFalse(a.checkFaceAngles(Collections.singletonList(face(200, 0f, 230))));
        assertTrue(a.isTiltDown);
        assertFalse(a.checkFaceAngles(Collections.<Face>emptyList()));
    }

    @Test
    public void theLargestFaceIsJudged() {
        FaceImageAnalyzer a = new FaceImageAnalyzer();
        assertFalse(a.checkFaceAngles(Arrays.asList(face(100, 0f, 155), face(200, 30f, 210))));
        assertTrue(a.checkFaceAngles(Arrays.asList(face(100, 30f, 155), face(200, 0f, 210))));
    }
}
