/*
 * Failure marker: a_2 wraps a non-null Throwable. The static a returns that Throwable when given
 * an a_2, and null for any other object, including null.
 */
package la;

import java.io.Serializable;

public final class e_2<T> implements Serializable {

    public static final Throwable a(Object obj) {
        if (obj instanceof a_2) {
            return ((a_2) obj).v;
        }
        return null;
    }

    public static final class a_2 implements Serializable {
        public final Throwable v;

        @Override
        public final String toString() {
            return androidx.activity.f_2.a("Failure(").append(this.v).append(')').toString();
        }

        public a_2(Throwable th) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "exception");
            this.v = th;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two markers are equal when Intrinsics.areEqual holds for their Throwables, and
            // hashing matches because it uses the Throwable's hash.
            return (obj instanceof a_2) && kotlin.jvm.internal.Intrinsics.areEqual(this.v, ((a_2) obj).v);
        }

        @Override
        public final int hashCode() {
            return this.v.hashCode();
        }
    }
}
