/*
 * Lazy value that runs the supplier in v at most once and caches the result in the volatile w,
 * which holds UNINITIALIZED_VALUE until then. Reads after initialization skip the lock on x.
 */
package la;

import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;

public final class f_2<T> implements Serializable {
    public kotlin.jvm.functions.Function0<? extends T> v;
    public volatile Object w;
    public final Object x;

    @Override
    public final String toString() {
        // Reports an unset value without forcing initialization.
        return this.w != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(a()) : "Lazy value not initialized yet.";
    }

    public f_2(kotlin.jvm.functions.Function0 a_2Var) {
        this.v = a_2Var;
        this.w = UNINITIALIZED_VALUE.INSTANCE;
        this.x = this;
    }

    public final T getValue() {
        return a();
    }

    public final T a() {
        Object current = this.w;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: once w is set, the volatile read alone is enough.
        if (current != uninitialized) {
            return (T) current;
        }
        Object result;
        synchronized (this.x) {
            result = this.w;
            // The check is repeated under the lock, so a thread that lost the race reuses the
            // stored result instead of invoking again.
            if (result == uninitialized) {
                kotlin.jvm.functions.Function0<? extends T> a_2Var = this.v;
                kotlin.jvm.internal.Intrinsics.checkNotNull(a_2Var);
                result = a_2Var.invoke();
                this.w = result;
                // If invoke throws, w stays unset and v is kept, so a later call tries again.
                this.v = null;
            }
        }
        return (T) result;
    }
}
