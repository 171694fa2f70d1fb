package com.fenmevia.imageprocessing.detection;

import android.content.res.AssetManager;

import com.fenmevia.docdetect.detection.Detector2;
import com.fenmevia.docdetect.detection.TfLiteDetector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The document detector of the capture thread: docdetect's TensorFlow Lite detector, its
 * recognitions handed on as region detections.
 */
public class TfliteDetectorFactory {

    public static RegionDetector create(AssetManager assets, String modelFilename, String labelFilename, int inputSize, boolean isQuantized) throws IOException {
        final Detector2 detector = TfLiteDetector.create(assets, modelFilename, labelFilename, inputSize, isQuantized);
        return image -> {
            List<RegionDetector.Detection> detections = new ArrayList<>();
            for (Detector2.Recognition r : detector.detect(image)) {
                detections.add(new RegionDetector.Detection(r.getLabel(), r.getLabel(), r.getConfidence(), r.getLocation()));
            }
            return detections;
        };
    }
}
