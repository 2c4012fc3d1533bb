/*
 * Runnable posted to adjust the timeline feed on the UI thread. Kind 0 smooth-scrolls rvFeed to
 * its first item, kind 1 stops the swipe-refresh indicator on srlFeed, and any other kind hides
 * rvFeed. The refresh listener posts kind 1 at once and kind 2 only when it starts a reload. If
 * the fragment's binding is unset when the runnable runs, UninitializedPropertyAccessException is
 * thrown.
 */
package app.timeline;

import app.binding.DashboardFragmentBinding;

public final class ViewUpdateRunnable implements Runnable {

    /**
     * Chooses the branch; any value other than 0 or 1 takes the hide-list branch.
     */
    public final int kind;
    /**
     * Fragment whose binding is looked up each time run() executes.
     */
    public final TimelineFragment owner;

    public ViewUpdateRunnable(TimelineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DashboardFragmentBinding dashboardFragmentBinding;
        switch (this.kind) {
            case 0:
                TimelineFragment this$0 = this.owner;
                int i10 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding2 = this$0.binding;
                if (dashboardFragmentBinding2 != null) {
                    // Position 0 is the top of the feed; the scroll is animated rather than a
                    // jump.
                    dashboardFragmentBinding2.rvFeed.smoothScrollToPosition(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TimelineFragment this$02 = this.owner;
                int i11 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                dashboardFragmentBinding = this$02.binding;
                if (dashboardFragmentBinding != null) {
                    // Passing false only stops the indicator and does not start or cancel any
                    // load.
                    dashboardFragmentBinding.srlFeed.setRefreshing(false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TimelineFragment this$03 = this.owner;
                int i12 = TimelineFragment.NO_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                DashboardFragmentBinding dashboardFragmentBinding3 = this$03.binding;
                if (dashboardFragmentBinding3 != null) {
                    // 8 is View.GONE; the refresh listener hides the list this way while page one
                    // reloads.
                    dashboardFragmentBinding3.rvFeed.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
