package runtime;

import kotlin.jvm.internal.Lambda;

/** Stand-in alias: Kotlin's {@link Lambda} base class under a made-up name. */
public abstract class ArityLambda extends Lambda<Object> {

    public ArityLambda(int arity) {
        super(arity);
    }
}
