/*
 * Runnable posted to a view so that a visibility change on LabOrderDetailActivity's binding
 * happens on the UI thread; LoadPdfLambda posts it with action 1 once a download finishes.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.binding.ActivityLabBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 makes the lab card invisible, any other value hides the loading indicator.
 */
public final class HideLoaderRunnable implements Runnable {
    public final int action;
    public final LabOrderDetailActivity activity;

    public HideLoaderRunnable(LabOrderDetailActivity labOrderDetailActivity, int action) {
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
                // Both branches throw UninitializedPropertyAccessException if the activity's
                // binding has not been set yet.
                if (activityLabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 4 is View.INVISIBLE: the lab card is hidden but keeps its space in the layout.
                activityLabBinding.mcvLab.setVisibility(4);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLabBinding activityLabBinding = activity.binding;
                if (activityLabBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 8 is View.GONE; this branch matches ShowLoaderRunnable's default branch, so
                // either class can hide the indicator.
                activityLabBinding.pbLoading.setVisibility(8);
                return;
            }
        }
    }
}
