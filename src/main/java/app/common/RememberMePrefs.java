/*
 * BasePrefs bound to the private "RememberMePrefs" file; it adds no keys or methods of its own.
 */
package app.common;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class RememberMePrefs extends BasePrefs {
    public RememberMePrefs(Context context) {
        super(context, "RememberMePrefs");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
