/*
 * Picks the greatest Extent from an Iterable by ExtentComparator's ordering, throwing
 * NoSuchElementException when the input is empty.
 */
package app.sequence;

import camera.Extent;

import comparison.ExtentComparator;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxSizeSelector extends Lambda implements Function1 {
    public static final MaxSizeSelector INSTANCE = new MaxSizeSelector();

    public MaxSizeSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Iterable receiver$0 = (Iterable) it;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$null");
        ExtentComparator comparator = ExtentComparator.INSTANCE;
        Iterator iterator = receiver$0.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object max = iterator.next();
        while (iterator.hasNext()) {
            Object e = iterator.next();
            // It is replaced only when the comparator says the current maximum is strictly
            // smaller, so the first of several equal extents is kept.
            if (comparator.compare(max, e) < 0) {
                max = e;
            }
        }
        // The winner is cast to Extent only here, so a wrong element type fails at this point.
        return (Extent) max;
    }
}
