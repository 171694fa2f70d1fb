// Stand-in for fotoapparat's selector functions (io.fotoapparat.selector.SelectorsKt), not
// served. A selector picks one of the values a camera offers, or null when none fits.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {
    private SelectorsKt() {
    }

    /** The answer of the first selector that picks something. */
    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> firstAvailable(final Function1<? super Iterable<T>, ? extends T>... selectors) {
        return new Function1<Iterable<T>, T>() {
            @Override
            public T invoke(Iterable<T> values) {
                for (Function1<? super Iterable<T>, ? extends T> selector : selectors) {
                    T picked = selector.invoke(values);
                    if (picked != null) return picked;
                }
                return null;
            }
        };
    }

    static <T> Function1<Iterable<T>, T> single(final T wanted) {
        return new Function1<Iterable<T>, T>() {
            @Override
            public T invoke(Iterable<T> values) {
                for (T value : values) {
                    if (value.equals(wanted)) return value;
                }
                return null;
            }
        };
    }
}
