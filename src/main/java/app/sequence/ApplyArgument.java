package app.sequence;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

/**
 * Applies the function it is given to the argument stored at construction.
 */
public final class ApplyArgument extends LambdaBase implements UnaryFunction {

    public final Object argument;

    public ApplyArgument(Object argument) {
        super(1);
        this.argument = argument;
    }

    @Override
    public final Object apply(Object it) {
        UnaryFunction it2 = (UnaryFunction) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        return it2.apply(this.argument);
    }
}
