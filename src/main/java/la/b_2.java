/*
 * Fixed version value 1.7.10, kept as three components in v, w and x and packed into y. Ordering,
 * equality and hashing all use y alone.
 */
package la;

public final class b_2 implements Comparable {

    public static final b_2 z = new b_2();

    public final int v;

    public final int w;

    public final int x;

    public final int y;

    public b_2() {
        this.v = 1;
        this.w = 7;
        this.x = 10;
        boolean inRange = true;
        // If any component fails the za.d_2(0, 255) check, the constructor throws
        // IllegalArgumentException.
        if (!(new za.d_2(0, 255).h(1) && new za.d_2(0, 255).h(7) && new za.d_2(0, 255).h(10))) {
            inRange = false;
        }
        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: 1.7.10".toString());
        }
        // Packs as 65536 + 1792 + 10 = 67338, so each component has its own 8-bit field.
        this.y = (1 << 16) + (7 << 8) + 10;
    }

    @Override
    public final int compareTo(Object obj) {
        b_2 other = (b_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Difference of the packed values; its sign gives the order, and the shared instance
        // compared with itself gives 0.
        return this.y - other.y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        b_2 other = obj instanceof b_2 ? (b_2) obj : null;
        return other != null && this.y == other.y;
    }

    @Override
    public final int hashCode() {
        return this.y;
    }

    @Override
    public final String toString() {
        return this.v + "." + this.w + "." + this.x;
    }
}
