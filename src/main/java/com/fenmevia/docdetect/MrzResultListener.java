/*
 * Receives one MRZ result: the full bitmap, the parsed fields or null, the measured angle, and the
 * face data.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;

import com.fenmevia.passivefacedetection.FaceImageAnalyzer;

import java.util.Map;

public interface MrzResultListener {
    void onMrzResult(Bitmap bitmap, Map<String, String> attrMap, double angle, FaceImageAnalyzer faceFrame, Bitmap face);
 }
