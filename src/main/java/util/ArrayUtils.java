package util;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * List builder called by the pending-sessions screen; hands over to Kotlin's arrayListOf.
 */
public final class ArrayUtils {
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
