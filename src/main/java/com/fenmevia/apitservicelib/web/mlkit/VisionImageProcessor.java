package com.fenmevia.apitservicelib.web.mlkit;

import android.graphics.Bitmap;

import com.fenmevia.facedetection.mlkit.GraphicOverlay;

/** An interface to process bitmap images. */
public interface VisionImageProcessor {

  /** Processes a bitmap image. */
  void process(Bitmap bitmapImage, GraphicOverlay graphicOverlay);

  /** Stops processing. */
  void stop();
}
