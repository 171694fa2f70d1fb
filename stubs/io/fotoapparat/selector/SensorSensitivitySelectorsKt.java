// Stand-in for fotoapparat's ISO selectors (io.fotoapparat.selector.SensorSensitivitySelectorsKt),
// not served: the highest or lowest offered ISO value.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SensorSensitivitySelectorsKt {
    private SensorSensitivitySelectorsKt() {
    }

    public static Function1<Iterable<Integer>, Integer> highestSensorSensitivity() {
        return pick(true);
    }

    public static Function1<Iterable<Integer>, Integer> lowestSensorSensitivity() {
        return pick(false);
    }

    private static Function1<Iterable<Integer>, Integer> pick(final boolean highest) {
        return new Function1<Iterable<Integer>, Integer>() {
            @Override
            public Integer invoke(Iterable<Integer> values) {
                Integer best = null;
                for (Integer v : values) {
                    if (best == null || (highest ? v > best : v < best)) best = v;
                }
                return best;
            }
        };
    }
}
