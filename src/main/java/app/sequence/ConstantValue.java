/*
 * Wraps one fixed element as a function over an Iterable. Each call scans in order and stops at
 * the first equal element, so a later duplicate is never returned.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the first element that Intrinsics.areEqual finds equal to the stored element, or null if
 * none matches.
 */
public final class ConstantValue extends Lambda implements Function1 {
    public final Object element;

    public ConstantValue(Object element) {
        super(1);
        this.element = element;
    }

    @Override
    public final Object invoke(Object it) {
        Object t;
        Iterable<Object> receiver$0 = (Iterable<Object>) it;
        // A null Iterable throws here, before any iteration.
        Intrinsics.checkNotNullParameter(receiver$0, "$this$null");
        Object element = this.element;
        Iterator<Object> iterator = receiver$0.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object value = iterator.next();
                // Intrinsics.areEqual is null-safe, so a stored null matches the first null
                // element. The result is then null, which looks the same as no match.
                if (!Intrinsics.areEqual(value, element)) continue;
                t = value;
                return t;
            }
            // Getting here means no element matched, so the result is null.
            t = null;
            break;
        }
        return t;
    }
}
