package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in alias: Kotlin's {@link Intrinsics} under a made-up name. */
public final class Checks {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
