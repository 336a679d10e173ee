package lookup;

import kotlin.jvm.functions.Function1;

/** Replacement for the camera library (io.fotoapparat is not served): applies a selector to the values it chooses from. */
public final class SelectorLookup {

    public static Object select(Iterable values, Function1 selector) {
        return selector.invoke(values);
    }
}
