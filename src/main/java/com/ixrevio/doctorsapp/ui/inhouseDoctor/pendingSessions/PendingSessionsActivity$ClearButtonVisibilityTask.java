/*
 * Runnable posted from the search watcher that hides the clear button with View.GONE (8) when the
 * trimmed query is empty and shows it with View.VISIBLE (0) otherwise. It reads the activity's
 * binding only when it runs, and throws if that binding is unset.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import android.view.View;

import app.binding.ViewHolderViews;

import kotlin.jvm.internal.Intrinsics;

public final class PendingSessionsActivity$ClearButtonVisibilityTask implements Runnable {
    public final PendingSessionsActivity activity;
    public final String query;

    public PendingSessionsActivity$ClearButtonVisibilityTask(PendingSessionsActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        ViewHolderViews screen = activity.binding;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        View clearButton = (View)screen.actionButton;
        boolean isEmpty = query.length() == 0;
        clearButton.setVisibility(isEmpty ? 8 : 0);
    }
}
