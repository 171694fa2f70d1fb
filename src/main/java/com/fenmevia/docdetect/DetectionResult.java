package com.fenmevia.docdetect;

import android.graphics.Bitmap;

import com.fenmevia.docdetect.detection.Detector2;

import java.util.List;

/**
 * One processed frame: its detections, its id, the frame and the detector's input.
 */
public class DetectionResult {
    private final List<Detector2.Recognition> documents;
    private final long timestamp;
    private final Bitmap image;
    private final Bitmap thumbnail;

    public DetectionResult(List<Detector2.Recognition> documents, long timestamp, Bitmap image, Bitmap thumbnail) {
        this.documents = documents;
        this.timestamp = timestamp;
        this.image = image;
        this.thumbnail = thumbnail;
    }

    public List<Detector2.Recognition> getDocuments() { return documents; }

    public long getTimestamp() { return timestamp; }

    public Bitmap getImage() { return image; }

    public Bitmap getThumbnail() { return thumbnail; }
}
