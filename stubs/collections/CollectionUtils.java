package collections;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10) under the name BCL calls: a collection's size, else 10. */
public final class CollectionUtils {

    public static int collectionSize(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
