/*
 * Declares a detector that turns a Bitmap into a list of detections, each holding an optional
 * label, name, confidence and bounds, which toString joins into one readable line.
 */
package com.fenmevia.imageprocessing.detection;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public interface RegionDetector {
	class Detection {
		private final String label;
		private final String name;
		private final Float confidence;
		private RectF bounds;
		private Float rawScore;
		private Float adjustedScore;

		public Detection(String label, String name, Float confidence, RectF bounds) {
			this.label = label;
			this.name = name;
			this.confidence = confidence;
			this.bounds = bounds;
			this.rawScore = -1f;
			this.adjustedScore = this.rawScore;
		}

		public Float getConfidence() {
			return confidence;
		}

		public RectF getBounds() {
			// Returns a copy, so a caller can change the rectangle without changing this
			// detection's bounds.
			return new RectF(bounds);
		}

		@Override
		public String toString() {
			String desc = "";

			if (label != null) {
				desc += "[" + label + "] ";
			}

			if (name != null) {
				desc += name + " ";
			}

			if (confidence != null) {
				// Confidence is a fraction printed as a percent with one decimal, so 0.874 becomes
				// "(87.4%)".
				desc += String.format("(%.1f%%) ", confidence * 100.0f);
			}

			if (bounds != null) {
				desc += bounds + " ";
			}

			return desc.trim();
		}
	}

	List<Detection> detect(Bitmap image);
}
