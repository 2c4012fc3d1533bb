/*
 * Base for preference wrappers: the constructor opens a private SharedPreferences file named by
 * the subclass, and every typed read and write helper goes through that one prefs field.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePrefs {
    public final Context context;
    public final SharedPreferences prefs;

    public static long readLong(BasePrefs basePrefs, String key) {
        // Returns 0 when the key is absent.
        return basePrefs.prefs.getLong(key, 0L);
    }

    public BasePrefs(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(str, 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.prefs = prefs;
    }

    public final long getPrefLong(String key) {
        return readLong(this, key);
    }

    public final String readString(String key, String defValue) {
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        // Falls back to defValue when the key is missing or holds null, so the result is never
        // null.
        String result = this.prefs.getString(key, defValue);
        return result != null ? result : defValue;
    }

    public final void writeLong(long value, String key) {
        // Each write opens its own editor and calls apply, which updates memory at once and saves
        // to disk in the background.
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void writeString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.prefs.edit().putString(key, value).apply();
    }
}
