/*
 * Defines a detector contract that turns a bitmap into a list of recognitions and can be switched
 * into debug mode. Each recognition is a result object whose category, label and confidence are
 * fixed at construction, while location, size, angle and offsets stay mutable through setters. The
 * offsets start at -1 and the size and angle fields start as null until a caller sets them.
 */
package com.fenmevia.docdetect.detection;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public interface Detector2 {

    List<Recognition> detect(Bitmap bitmap);

    void setDebugMode(boolean isDebug);

    /**
     * A result returned by a Detector describing what was recognized.
     */
    public class Recognition {
        /**
         * Confidence score of the recognition.
         */
        private final Float confidence;

        /**
         * Has no getter; it is read only by toString, where it is printed in brackets.
         */
        private final String category;
        
        /**
         * Display name for the recognition.
         */
        private final String label;

        /**
         * Optional location within the source image for the location of the recognized object.
         */
        private RectF location;
        
        
        /**
         * Width and height stay null until their setters are called, because the constructor
         * leaves them unset.
         */
        private Float width;
        private Float height;
        
        private Float angle;

        /**
         * The constructor sets this to -1, and it stays -1 until setXOffset replaces it.
         */
        private Float xOffset;
        
        private Float yOffset;

        /**
         * Confidence, category and label cannot change after this point; the location can still be
         * replaced through setLocation.
         */
        public Recognition(String category, String label, Float confidence, RectF location) {
            this.category = category;
            this.label = label;
            this.confidence = confidence;
            this.location = location;

            this.xOffset = this.yOffset = -1f;
        }
        

        public String getLabel() {
            return label;
        }

        public Float getConfidence() {
            return confidence;
        }

        public Float getWidth() {
            return width;
        }

        public void setWidth(Float width) {
            this.width = width;
        }

        public Float getHeight() {
            return height;
        }

        public void setHeight(Float height) {
            this.height = height;
        }

        public Float getAngle() {
            return angle;
        }

        public void setAngle(Float angle) {
            this.angle = angle;
        }

        /**
         * Returns a new RectF built from the stored one, so a caller that edits the result does
         * not change this recognition.
         */
        public RectF getLocation() {
            return new RectF(location);
        }


        /**
         * Keeps the caller's RectF itself, so later edits the caller makes to that object change
         * this recognition.
         */
        public void setLocation(RectF location) {
            this.location = location;
        }

        public Float getXOffset() {
            return xOffset;
        }

        public void setXOffset(Float xOffset) {
            this.xOffset = xOffset;
        }

        public Float getYOffset() {
            return yOffset;
        }

        public void setYOffset(Float yOffset) {
            this.yOffset = yOffset;
        }


        @Override
        public String toString() {
            String resultString = "";
            if (category != null) {
                resultString += "[" + category + "] ";
            }

            if (label != null) {
                resultString += label + " ";
            }

            if (confidence != null) {
                // A confidence of 0.873 becomes "(87.3%) ", with one decimal place.
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);
            }


            if (location != null) {
                resultString += location + " ";
            }

            // Trimming drops the trailing space after the last part; if every field is null the
            // result is "".
            return resultString.trim();
        }
    }
}
