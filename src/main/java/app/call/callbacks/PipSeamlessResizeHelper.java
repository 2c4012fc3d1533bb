package app.call.callbacks;

import android.app.PictureInPictureParams;

/** Enables seamless resizing in picture-in-picture mode. */
public final class PipSeamlessResizeHelper {
    /**
     * setSeamlessResizeEnabled exists from API 31, so callers must check the SDK level first.
     */
    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }
}
