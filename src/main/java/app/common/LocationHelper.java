package app.common;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Location settings and permission state of one screen. The screen sets activity and callback;
 * the settings and permission results are reported through callback.
 */
public final class LocationHelper {
    public ComponentActivity activity;
    public Callback callback;
    public boolean isSettingsChecked;
    public boolean skipPermissionRequest;

    public interface Callback {
        default void onReady() {
        }

        void onError(Throwable error);

        void onLocationSettingsEnabled();
    }

    public final Context getContext() {
        return this.activity;
    }

    /**
     * Shows the message with one action button at the bottom of the screen until dismissed.
     */
    public final void showSettingsDialog(int messageId, int actionId, View.OnClickListener listener) {
        Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getString(messageId), Snackbar.LENGTH_INDEFINITE)
                .setAction(this.activity.getString(actionId), listener).show();
    }
}
