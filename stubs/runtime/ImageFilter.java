package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in alias: Kotlin's {@link Intrinsics} under a made-up name. The app's calls pass
 * (name, value); Intrinsics takes (value, name), so the two-argument checks swap them.
 */
public final class ImageFilter {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkNotNullValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
