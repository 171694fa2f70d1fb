// Stand-in for fotoapparat's ScaleType (io.fotoapparat.parameter), not served: how the preview
// fills the CameraView.
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop,
    CenterInside
}
