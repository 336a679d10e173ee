package va;

import kotlin.jvm.internal.Lambda;

/** Stand-in alias: Kotlin's {@link Lambda} base under the shrinker's name. */
public abstract class i_2 extends Lambda<Object> {

    public i_2(int arity) {
        super(arity);
    }
}
