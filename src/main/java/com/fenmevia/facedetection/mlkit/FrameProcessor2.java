package com.fenmevia.facedetection.mlkit;

import java.nio.ByteBuffer;

/** Receives the camera source's NV21 frames. */
public interface FrameProcessor2 {

    void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    void release();
}
