/*
 * Pair of two values of any type, either of which may be null, with field-by-field equality and
 * the string form (v, w).
 */
package la;

import java.io.Serializable;

public final class d_2<A, B> implements Serializable {
    public final A v;
    public final B w;

    public d_2(A a10, B b10) {
        this.v = a10;
        this.w = b10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof d_2)) {
            return false;
        }
        d_2 pair = (d_2) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.v, pair.v) && kotlin.jvm.internal.Intrinsics.areEqual(this.w, pair.w);
    }

    @Override
    public final int hashCode() {
        A a10 = this.v;
        // A null part hashes as 0, and the result is 31 times hash(v) plus hash(w); for example,
        // (null, null) gives 0.
        int hashCode = (a10 == null ? 0 : a10.hashCode()) * 31;
        B b10 = this.w;
        return hashCode + (b10 != null ? b10.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.v + ", " + this.w + ')';
    }
}
