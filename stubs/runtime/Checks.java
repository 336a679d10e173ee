package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in alias: Kotlin's {@link Intrinsics} parameter checks under a made-up name; the calls pass
 * (name, value), Intrinsics takes (value, name).
 */
public final class Checks {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
