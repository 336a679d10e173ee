package kotlinsupport;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in alias: Kotlin's {@link Intrinsics} under a made-up name; the calls pass (name, value),
 * Intrinsics takes (value, name).
 */
public final class NullChecks {

    public static void checkNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
