/*
 * Runnable posted onto timeline views to make a view visible later on the UI thread. Kinds 0 and 1
 * both show the feed progress bar pbFeed, and any other kind shows the root of the included layout
 * inc. Every branch throws UninitializedPropertyAccessException if the fragment's binding is unset
 * when the runnable runs.
 */
package app.timeline;

import android.widget.LinearLayout;

import app.binding.DashboardFragmentBinding;

public final class ShowViewRunnable implements Runnable {

    /**
     * Picks the view to show; the refresh listener posts kind 1.
     */
    public final int kind;
    /**
     * Fragment whose binding is read when run() executes, not when the runnable is made.
     */
    public final TimelineFragment owner;

    public ShowViewRunnable(TimelineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i10 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding = this.owner.binding;
                if (dashboardFragmentBinding != null) {
                    // 0 is View.VISIBLE.
                    dashboardFragmentBinding.pbFeed.setVisibility(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TimelineFragment this$0 = this.owner;
                int i11 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding2 = this$0.binding;
                if (dashboardFragmentBinding2 != null) {
                    dashboardFragmentBinding2.pbFeed.setVisibility(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding3 = this.owner.binding;
                if (dashboardFragmentBinding3 != null) {
                    ((LinearLayout) dashboardFragmentBinding3.inc.root).setVisibility(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
