/*
 * Runnable that shows or hides the pending-sessions RecyclerView: kind 0 sets it to GONE and any
 * other kind to VISIBLE.
 */
package app.pendingsessions;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ListVisibilityRunnable implements Runnable {

    public final PendingSessionsActivity activity;
    public final int kind;

    public ListVisibilityRunnable(PendingSessionsActivity pendingSessionsActivity, int kind) {
        this.kind = kind;
        this.activity = pendingSessionsActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingSessionsActivity pendingSessionsActivity = this.activity;
        // The view is fetched from the activity's binding at run time. Because kind is final,
        // flipping the other way needs a new instance.
        switch (kind) {
            case 0:
                int defaultValue = PendingSessionsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((RecyclerView) pendingSessionsActivity.binding.recyclerList).setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                ((RecyclerView) pendingSessionsActivity.binding.recyclerList).setVisibility(0);
                return;
        }
    }
}
