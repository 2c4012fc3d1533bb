/*
 * Hands the activity's default ViewModelProvider factory to the activity's ViewModelLazy, which
 * uses it to build the view model if none is yet in the store when it is first resolved.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingSessionsActivity$DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PendingSessionsActivity$DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read when invoke runs, not in the constructor, which runs while the
        // activity itself is still being constructed.
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
