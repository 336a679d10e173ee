package collections;

import java.util.Collections;
import java.util.List;

/** Kotlin's EmptyList under the name BCL calls: the one empty, immutable list. */
public final class NoItems {
    public static final List INSTANCE = Collections.emptyList();
}
