/*
 * Mutable float point whose equals uses a tolerance: two points match when each axis differs by at
 * most 1e-6, through nearlyEquals.
 */
package app.crop;

public final class ApproxPoint {
    public float x;
    public float y;

    public ApproxPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ApproxPoint)) {
            return false;
        }
        return nearlyEquals((ApproxPoint) obj);
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }

    /**
     * Null gives false; for example, x values 1.0 and 1.0000005 differ by about 5e-7, so they
     * match.
     */
    public final boolean nearlyEquals(ApproxPoint approxPoint) {
        return approxPoint != null && Math.abs(this.x - approxPoint.x) <= 1.0E-6f && Math.abs(this.y - approxPoint.y) <= 1.0E-6f;
    }
}
