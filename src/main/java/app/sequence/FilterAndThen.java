/*
 * Keeps, in order, the elements of an Iterable that pass a predicate, collecting them into a new
 * list, then returns what a selector makes of that list. toleranceFilter pairs AspectRatioMatcher
 * with LargestAreaSelector this way.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterAndThen extends Lambda implements Function1 {
    public final Function1<Iterable<Object>, Object> selector;
    public final Function1<Object, Boolean> predicate;

    public FilterAndThen(Function1<? super Iterable<Object>, Object> selector, Function1<Object, Boolean> predicate) {
        super(1);
        // This is an unchecked cast that only widens the generic type, with no runtime check, so a
        // selector given the wrong element type fails later, when it is invoked.
        this.selector = (Function1<Iterable<Object>, Object>) (Function1) selector;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object it) {
        Iterable<Object> receiver$0 = (Iterable<Object>) it;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$null");
        Function1<Iterable<Object>, Object> selector = this.selector;
        Function1<Object, Boolean> predicate = this.predicate;
        ArrayList<Object> list = new ArrayList<Object>();
        for (Object element : receiver$0) {
            // The predicate must return a non-null Boolean, or unboxing throws a
            // NullPointerException.
            if (predicate.invoke(element).booleanValue()) {
                list.add(element);
            }
        }
        // The selector may get an empty list when nothing passes. LargestAreaSelector throws in
        // that case.
        return selector.invoke(list);
    }
}
