// Stand-in for fotoapparat's resolution selectors (io.fotoapparat.selector.ResolutionSelectorsKt),
// not served: the largest or smallest offered size by area.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

public final class ResolutionSelectorsKt {
    private ResolutionSelectorsKt() {
    }

    public static Function1<Iterable<Resolution>, Resolution> highestResolution() {
        return byArea(true);
    }

    public static Function1<Iterable<Resolution>, Resolution> lowestResolution() {
        return byArea(false);
    }

    private static Function1<Iterable<Resolution>, Resolution> byArea(final boolean highest) {
        return new Function1<Iterable<Resolution>, Resolution>() {
            @Override
            public Resolution invoke(Iterable<Resolution> values) {
                Resolution best = null;
                for (Resolution r : values) {
                    if (best == null || (highest ? r.getArea() > best.getArea() : r.getArea() < best.getArea())) best = r;
                }
                return best;
            }
        };
    }
}
