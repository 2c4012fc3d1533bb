package lists;

import java.util.ArrayList;

/**
 * List helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * A new mutable list holding only the given element.
     */
    public static <T> ArrayList<T> copyOf(T element) {
        ArrayList<T> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }
}
