/*
 * Unchecked exception that carries only a message string.
 */
package la;

public final class g_2 extends RuntimeException {
    public g_2(String str) {
        super(str);
    }
}
