/*
 * Single shared instance whose string form is kotlin.Unit.
 */
package la;

public final class h {

    public static final h a = new h();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
