package cache;

/**
 * Holder of one cached value; the splash clears it before it decodes the stored profile.
 */
public final class DataCache {
    public static final DataCache instance = new DataCache();
    public Object value;
}
