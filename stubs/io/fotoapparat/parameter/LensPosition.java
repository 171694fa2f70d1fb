// Stand-in for fotoapparat's LensPosition (io.fotoapparat), not served: which
// camera of the device; the picture-file camera has both.
package io.fotoapparat.parameter;

public enum LensPosition {
    Back,
    Front
}
