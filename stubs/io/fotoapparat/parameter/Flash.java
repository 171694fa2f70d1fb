// Stand-in for fotoapparat's Flash (io.fotoapparat.parameter), not served: the flash modes the
// picture-file camera offers (they change nothing in its pictures).
package io.fotoapparat.parameter;

public enum Flash {
    Off,
    Torch
}
