package app.call.callbacks;

import android.app.PictureInPictureParams;

/** Enables automatic entry into picture-in-picture mode. */
public final class PipAutoEnterHelper {
    /**
     * setAutoEnterEnabled exists from API 31, so callers must check the SDK level first.
     */
    public static void enableAutoEnter(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
    }
}
