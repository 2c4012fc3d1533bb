package app.pendingsessions;

import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import app.layouts.EmptyStateBinding;

import qk.k_2;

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
        // The flag works the opposite way to the other runnables: kind 0 hides the empty-state
        // root under tabLayout, and any other kind shows it.
        switch (kind) {
            case 0:
                int defaultValue = PendingSessionsActivity.DEFAULT_VALUE;
                k_2.e(pendingSessionsActivity, "this$0");
                ((LinearLayout) ((EmptyStateBinding) pendingSessionsActivity.binding.tabLayout).root).setVisibility(8);
                return;
            default:
                k_2.e(pendingSessionsActivity, "this$0");
                ((LinearLayout) ((EmptyStateBinding) pendingSessionsActivity.binding.tabLayout).root).setVisibility(0);
                return;
        }
    }
}
