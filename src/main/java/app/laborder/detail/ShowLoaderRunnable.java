/*
 * Runnable posted to the loading indicator so its visibility changes on the UI thread;
 * DownloadFailureLambda posts it with action 1.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.binding.ActivityLabBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the loading indicator: action 0 shows it, any other value hides it.
 */
public final class ShowLoaderRunnable implements Runnable {
    public final int action;
    public final LabOrderDetailActivity activity;

    public ShowLoaderRunnable(LabOrderDetailActivity labOrderDetailActivity, int action) {
        this.action = action;
        this.activity = labOrderDetailActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        LabOrderDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                int code = LabOrderDetailActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLabBinding activityLabBinding = activity.binding;
                // Both branches throw UninitializedPropertyAccessException naming "screen" when
                // the activity's binding has not been set.
                if (activityLabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 0 is View.VISIBLE.
                activityLabBinding.pbLoading.setVisibility(0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLabBinding activityLabBinding = activity.binding;
                if (activityLabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 8 is View.GONE, the same effect as HideLoaderRunnable's default branch.
                activityLabBinding.pbLoading.setVisibility(8);
                return;
            }
        }
    }
}
