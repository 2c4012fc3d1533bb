/*
 * Supplies the activity's default CreationExtras to ViewModelLazy, read each time it is invoked
 * rather than when built. The value is checked non-null before being returned, so a missing one
 * fails here and not inside the ViewModel factory.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    @Override
    public final Object invoke() {
        final CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
