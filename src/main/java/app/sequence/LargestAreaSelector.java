/*
 * Returns the Size with the largest width times height from an Iterable. An empty input throws
 * NoSuchElementException, and a one-element input returns that element.
 */
package app.sequence;

import camera.Size;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LargestAreaSelector extends Lambda implements Function1 {
    public static final LargestAreaSelector INSTANCE = new LargestAreaSelector();

    public LargestAreaSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Object t;
        Iterable receiver$0 = (Iterable) it;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$null");
        Iterator iterator = receiver$0.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object max = iterator.next();
        // With a single element the loop is skipped, and the cast on return still checks that it
        // is a Size.
        if (iterator.hasNext()) {
            Size it2 = (Size) max;
            int area = it2.width * it2.height;
            do {
                Object e = iterator.next();
                Size it3 = (Size) e;
                int nextArea = it3.width * it3.height;
                // Only a strictly larger area replaces the current one, so on a tie the earlier
                // element wins. Example: 1920x1080 and 1080x1920 both give 2073600, and the first
                // is kept.
                if (area < nextArea) {
                    max = e;
                    area = nextArea;
                }
            } while (iterator.hasNext());
        }
        t = max;
        // A non-Size element fails this cast with a ClassCastException.
        return (Size) t;
    }
}
