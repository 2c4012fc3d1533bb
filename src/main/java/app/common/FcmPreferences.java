/*
 * Preference store named "FcmPrefs"; getToken returns the saved "Token" string, or an empty string
 * when none is stored.
 */
package app.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class FcmPreferences extends BasePrefs {
    public FcmPreferences(Context context) {
        super(context, "FcmPrefs");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final String getToken() {
        return readString("Token", "");
    }
}
