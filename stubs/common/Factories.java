package common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import scopes.ContextBoundScope;

/** Kotlin's listOf(...) and CoroutineScope(context) under the names BCL calls. */
public final class Factories {

    public static List listOf(String[] items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    public static ContextBoundScope newScope(CoroutineContext context) {
        return new ContextBoundScope(context);
    }
}
