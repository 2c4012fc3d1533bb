/*
 * Runnable that shows or hides the frame the activity binding exposes as appBar: kind 0 makes it
 * VISIBLE and any other kind GONE, the reverse mapping of the empty-view and list runnables.
 */
package app.pendingsessions;

import android.widget.FrameLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderVisibilityRunnable implements Runnable {

    public final PendingSessionsActivity activity;
    public final int kind;

    public LoaderVisibilityRunnable(PendingSessionsActivity pendingSessionsActivity, int kind) {
        this.kind = kind;
        this.activity = pendingSessionsActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingSessionsActivity pendingSessionsActivity = this.activity;
        // Each run sets the state outright instead of toggling, so running the same instance twice
        // leaves the same result.
        switch (kind) {
            case 0:
                int defaultValue = PendingSessionsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((FrameLayout) pendingSessionsActivity.binding.appBar).setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((FrameLayout) pendingSessionsActivity.binding.appBar).setVisibility(8);
                return;
        }
    }
}
