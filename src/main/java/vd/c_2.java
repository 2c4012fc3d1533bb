/*
 * Wraps a string-keyed map, returning its data entry as a String and printing the whole map.
 */
package vd;

import java.util.Map;

public final class c_2 {
    public final Map<String, Object> a;

    public c_2(Map<String, Object> a) {
        this.a = a;
    }

    public final String a() {
        return (String) a.get("data");
    }

    @Override
    public final String toString() {
        return a.toString();
    }
}
