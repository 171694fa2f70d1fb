// Stand-in for fotoapparat's JPEG quality selector (io.fotoapparat.selector.JpegQualitySelectorsKt),
// not served: picks the given quality when the camera offers it (0 to 100).
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class JpegQualitySelectorsKt {
    private JpegQualitySelectorsKt() {
    }

    public static Function1<Iterable<Integer>, Integer> manualJpegQuality(int quality) {
        return SelectorsKt.single(quality);
    }
}
