/*
 * One-argument function that holds a fixed argument and, given a Function1, calls it with that
 * argument. ValueList uses it to feed one input to each of its transforms in turn.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyArgument extends Lambda implements Function1 {

    public final Object argument;

    public ApplyArgument(Object argument) {
        super(1);
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object it) {
        // An argument that is not a Function1 fails here with a ClassCastException, and a null one
        // fails the check on the next line.
        Function1 it2 = (Function1) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        return it2.invoke(this.argument);
    }
}
