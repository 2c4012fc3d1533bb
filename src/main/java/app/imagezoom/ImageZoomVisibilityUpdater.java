/*
 * Changes the visibility of one view in an ImageZoomActivity when run; the mode given at
 * construction picks which view. It reads the activity's binding at run time, so it must run only
 * after that binding has been assigned. Otherwise run throws UninitializedPropertyAccessException
 * naming the property "screen".
 */
package app.imagezoom;

import android.widget.ProgressBar;

import app.binding.ImageZoomBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageZoomVisibilityUpdater implements Runnable {
    /**
     * Picks the action in run. Any value other than 0, 1 or 2 falls to the default branch, which
     * does the same as mode 1.
     */
    public final int mode;
    public final ImageZoomActivity activity;

    // Modes 0 and 2 show the zoomable image, every other mode hides the progress bar.
    @Override
    public final void run() {
        int currentMode = this.mode;
        ImageZoomActivity imageZoomActivity = this.activity;
        switch (currentMode) {
            case 0: {
                int defaultValue = ImageZoomActivity.defaultValue;
                Intrinsics.checkNotNullParameter(imageZoomActivity, "this$0");
                ImageZoomBinding binding = imageZoomActivity.binding;
                // Visibility 0 is View.VISIBLE, which makes the zoomable image appear.
                if (binding != null) {
                    ((ZoomageView) binding.zoomageView).setVisibility(0);
                    return;
                } else {
                    // Reached only when the binding is still null. The helper throws, so the
                    // following throw null is never executed.
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(imageZoomActivity, "this$0");
                ImageZoomBinding binding = imageZoomActivity.binding;
                // Visibility 8 is View.GONE, which hides the progress bar and frees its layout
                // space.
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(imageZoomActivity, "this$0");
                ImageZoomBinding binding = imageZoomActivity.binding;
                if (binding != null) {
                    ((ZoomageView) binding.zoomageView).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(imageZoomActivity, "this$0");
                ImageZoomBinding binding = imageZoomActivity.binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
        }
    }

    /**
     * The arguments come as activity then mode, the reverse of the field order.
     */
    public ImageZoomVisibilityUpdater(ImageZoomActivity imageZoomActivity, int mode) {
        this.mode = mode;
        this.activity = imageZoomActivity;
    }
}
