// Stand-in for fotoapparat's aspect-ratio selectors (io.fotoapparat.selector.AspectRatioSelectorsKt),
// not served: standardRatio hands the given selector only the sizes of ratio 4:3 (long side over
// short side, within 1%).
package io.fotoapparat.selector;

import java.util.ArrayList;
import java.util.List;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

public final class AspectRatioSelectorsKt {
    private AspectRatioSelectorsKt() {
    }

    public static Function1<Iterable<Resolution>, Resolution> standardRatio(final Function1<? super Iterable<Resolution>, ? extends Resolution> selector) {
        return new Function1<Iterable<Resolution>, Resolution>() {
            @Override
            public Resolution invoke(Iterable<Resolution> values) {
                List<Resolution> fitting = new ArrayList<>();
                for (Resolution r : values) {
                    double ratio = (double) Math.max(r.width, r.height) / Math.min(r.width, r.height);
                    if (Math.abs(ratio - 4.0 / 3.0) <= 4.0 / 3.0 * 0.01) fitting.add(r);
                }
                return fitting.isEmpty() ? null : selector.invoke(fitting);
            }
        };
    }
}
