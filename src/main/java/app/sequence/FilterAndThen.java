package app.sequence;

import functions.UnaryFunction;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

/**
 * Keeps the elements the predicate accepts, in their original order, then applies the selector to
 * that new list.
 */
public final class FilterAndThen extends LambdaBase implements UnaryFunction {
    public final UnaryFunction<Iterable<Object>, Object> selector;
    public final UnaryFunction<Object, Boolean> predicate;

    public FilterAndThen(UnaryFunction<? super Iterable<Object>, Object> selector, UnaryFunction<Object, Boolean> predicate) {
        super(1);
        this.selector = (UnaryFunction<Iterable<Object>, Object>) (UnaryFunction) selector;
        this.predicate = predicate;
    }

    @Override
    public final Object apply(Object it) {
        Iterable<Object> receiver$0 = (Iterable<Object>) it;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$null");
        UnaryFunction<Iterable<Object>, Object> selector = this.selector;
        UnaryFunction<Object, Boolean> predicate = this.predicate;
        ArrayList<Object> list = new ArrayList<Object>();
        for (Object element : receiver$0) {
            if (predicate.apply(element).booleanValue()) {
                list.add(element);
            }
        }
        // If no element passes, the selector receives an empty list.
        return selector.apply(list);
    }
}
