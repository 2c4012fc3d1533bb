/*
 * Runnable that sets the visibility of the pending-sessions empty-state view: kind 0 hides it and
 * every other kind shows it. The view is read through the activity's binding only when run, so the
 * runnable can be created early as long as the binding is set by the time it runs.
 */
package app.pendingsessions;

import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import app.binding.EmptyStateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewVisibilityRunnable implements Runnable {

    public final PendingSessionsActivity activity;
    public final int kind;

    public EmptyViewVisibilityRunnable(PendingSessionsActivity pendingSessionsActivity, int kind) {
        this.kind = kind;
        this.activity = pendingSessionsActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingSessionsActivity pendingSessionsActivity = this.activity;
        switch (kind) {
            case 0:
                int defaultValue = PendingSessionsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((LinearLayout) ((EmptyStateBinding) pendingSessionsActivity.binding.tabLayout).root).setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((LinearLayout) ((EmptyStateBinding) pendingSessionsActivity.binding.tabLayout).root).setVisibility(0);
                return;
        }
    }
}
