package runtime;

import kotlin.jvm.internal.Lambda;

/** Stand-in alias: Kotlin's {@link Lambda} base class under a made-up name. */
public abstract class LambdaBase<R> extends Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
