package com.fenmevia.apitservicelib.web.mlkit;

import android.graphics.Bitmap;

/** An interface to process bitmap images. */
public interface VisionImageProcessor {

  /** Processes a bitmap image. */
  void process(Bitmap bitmapImage, GraphicOverlay graphicOverlay);

  /** Stops processing. */
  void stop();
}
