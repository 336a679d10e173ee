package lookup;

import functions.UnaryFunction;

/** Replacement for the camera library (io.fotoapparat is not served): applies a selector to the values it chooses from. */
public final class SelectorLookup {

    public static Object select(Iterable values, UnaryFunction selector) {
        return selector.apply(values);
    }
}
