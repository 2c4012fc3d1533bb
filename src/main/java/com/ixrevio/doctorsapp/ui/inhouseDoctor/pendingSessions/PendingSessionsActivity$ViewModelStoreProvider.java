/*
 * Gives the activity's ViewModelStore to the ViewModelLazy built in the activity's constructor, so
 * the pending-sessions view model is looked up in, and kept in, the activity's own store once it
 * is resolved.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingSessionsActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PendingSessionsActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
