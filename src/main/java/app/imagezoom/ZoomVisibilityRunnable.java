/*
 * Runnables for ImageZoomActivity that change one view's visibility on its binding, chosen by
 * kind. Kinds 0 and 2 hide the progress bar with GONE (8). Kind 1 and any kind other than 0, 1 or
 * 2 show the ZoomageView with VISIBLE (0). If binding has not been assigned yet, each branch
 * throws an UninitializedPropertyAccessException naming "screen". These runnables therefore must
 * run only after the activity has set its binding.
 */
package app.imagezoom;

import android.widget.ProgressBar;

import com.jsibbold.zoomage.ZoomageView;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageZoomBinding;

public final /* synthetic */ class ZoomVisibilityRunnable implements Runnable {
    public final /* synthetic */ ImageZoomActivity activity;
    public final /* synthetic */ int kind;

    public /* synthetic */ ZoomVisibilityRunnable(ImageZoomActivity imageZoomActivity, int i) {
        this.kind = i;
        this.activity = imageZoomActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ImageZoomActivity this$0 = activity;
                int i = ImageZoomActivity.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageZoomBinding binding = this$0.binding;
                // binding is null until the activity assigns it, so running this too early fails
                // instead of silently skipping the change.
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    return;
                } else {
                    // The helper always throws. The "throw null" after it is never reached and
                    // only ends the branch for the compiler's flow analysis.
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            case 1:
                ImageZoomActivity this$02 = activity;
                int i2 = ImageZoomActivity.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ImageZoomBinding binding2 = this$02.binding;
                // Showing the ZoomageView here leaves the progress bar's visibility unchanged;
                // hiding it is the job of kinds 0 and 2.
                if (binding2 != null) {
                    ((ZoomageView) binding2.zoomageView).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            case 2:
                ImageZoomActivity this$03 = activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ImageZoomBinding binding3 = this$03.binding;
                // Same effect as kind 0: the progress bar is set to GONE, with the same exception
                // when binding is unset.
                if (binding3 != null) {
                    ((ProgressBar) binding3.progressBar).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            default:
                ImageZoomActivity this$04 = activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ImageZoomBinding binding4 = this$04.binding;
                // Same effect as kind 1, and reached for every kind value other than 0, 1 or 2.
                if (binding4 != null) {
                    ((ZoomageView) binding4.zoomageView).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
        }
    }
}
