package va;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in alias: Kotlin's {@link Intrinsics} under the name the shrinker gave it. The app's calls
 * pass (name, value); Intrinsics takes (value, name), so the two-argument checks swap them.
 */
public final class h {

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void h(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
