package com.fenmevia.fourFingCapture.detection;

import android.graphics.RectF;

import java.util.List;

import org.opencv.core.Mat;

/**
 * Object detector over an OpenCV Mat.
 */
public interface Classifier {

    class Recognition {
        /**
         * A unique identifier for what has been recognized. Specific to the class, not the instance of
         * the object.
         */
        private final String title;

        /**
         * Display name for the recognition.
         */
        private final String label;

        /**
         * A sortable score for how good the recognition is relative to others. Higher should be better.
         */
        private final Float confidence;

        /** Optional location within the source image for the location of the recognized object. */
        private RectF location;

        public Recognition(
                final String title, final String label, final Float confidence,
                final RectF location) {
            this.title = title;
            this.label = label;
            this.confidence = confidence;
            this.location = location;
        }

        public Float getConfidence() {
            return confidence;
        }

        public RectF getLocation() {
            // Returns a copy, so callers may scale or shift the box without changing this result.
            return new RectF(location);
        }

        @Override
        public String toString() {
            String resultString = "";
            if (title != null) {
                resultString += "[" + title + "] ";
            }

            if (label != null) {
                resultString += label + " ";
            }

            if (confidence != null) {
                // A confidence of 0.874 prints as "(87.4%)".
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);
            }

            if (location != null) {
                resultString += location + " ";
            }
            return resultString.trim();
        }
    }

    /**
     * In TFLiteClassifier, only detections scoring strictly above threshold are returned, with
     * boxes in detector input pixels; the list is empty when none qualify.
     */
    List<Recognition> recognize(Mat image, float threshold);
}
