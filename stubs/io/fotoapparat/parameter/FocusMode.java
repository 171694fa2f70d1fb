// Stand-in for fotoapparat's FocusMode (io.fotoapparat.parameter), not served: the focus modes
// a camera may offer; the picture-file camera offers Fixed and Auto.
package io.fotoapparat.parameter;

public enum FocusMode {
    Fixed,
    Auto,
    ContinuousFocusVideo
}
