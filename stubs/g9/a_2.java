package g9;

import java.util.Collection;

/**
 * Replacement for the camera library (io.fotoapparat is not served): a lens's capabilities under
 * the shrunk name; {@code b} holds its flash modes.
 */
public class a_2 {
    public final Collection<Object> b;

    public a_2(Collection<Object> b) {
        this.b = b;
    }
}
