/*
 * Runnable posted to switch timeline views on the UI thread. Kind 0 hides the feed list rvFeed,
 * kind 1 hides the root of the included layout inc, and any other kind shows rvFeed again. Each
 * branch reads the fragment's binding only when it runs and throws
 * UninitializedPropertyAccessException if it is unset.
 */
package app.timeline;

import android.widget.LinearLayout;

import app.binding.DashboardFragmentBinding;

public final class ToggleViewRunnable implements Runnable {

    /**
     * Selects which view changes; the refresh listener posts kind 1 to hide inc while the first
     * page reloads.
     */
    public final int kind;
    /**
     * Fragment that supplies the binding at run time.
     */
    public final TimelineFragment owner;

    public ToggleViewRunnable(TimelineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DashboardFragmentBinding dashboardFragmentBinding;
        switch (this.kind) {
            case 0:
                int i10 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.owner, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding2 = this.owner.binding;
                if (dashboardFragmentBinding2 != null) {
                    // 8 is View.GONE, so the hidden list takes no layout space.
                    dashboardFragmentBinding2.rvFeed.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TimelineFragment this$0 = this.owner;
                int i11 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                dashboardFragmentBinding = this$0.binding;
                if (dashboardFragmentBinding != null) {
                    ((LinearLayout) dashboardFragmentBinding.inc.root).setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TimelineFragment this$02 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding3 = this$02.binding;
                if (dashboardFragmentBinding3 != null) {
                    // 0 is View.VISIBLE, which undoes what kind 0 does.
                    dashboardFragmentBinding3.rvFeed.setVisibility(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
