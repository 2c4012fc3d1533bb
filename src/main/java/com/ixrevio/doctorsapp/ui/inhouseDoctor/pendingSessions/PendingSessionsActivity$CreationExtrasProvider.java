/*
 * Supplies the activity's default view-model creation extras to the ViewModelLazy built in the
 * activity's constructor, which calls invoke only when the view model is first resolved.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingSessionsActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PendingSessionsActivity$CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // The not-null check turns a null from the activity into an immediate exception instead of
        // passing it on to view-model creation.
        CreationExtras defaultViewModelCreationExtras = (CreationExtras)this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
