package hashing;

/**
 * One step of a data-class hashCode: (hash + value.hashCode()) * multiplier.
 */
public final class HashUtils {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
