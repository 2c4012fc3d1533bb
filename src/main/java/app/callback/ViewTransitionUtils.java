/*
 * Passes a transition visibility value straight through to the given view.
 */
package app.callback;

import android.view.View;

public final class ViewTransitionUtils {
    public static void setTransitionVisibility(int id, View view) {
        view.setTransitionVisibility(id);
    }
}
