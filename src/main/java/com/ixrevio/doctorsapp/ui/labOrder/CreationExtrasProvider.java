/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's default
 * view-model creation extras each time it is invoked. LabOrderDetailActivity passes it to
 * ViewModelLazy as the source of those extras.
 */
package com.ixrevio.doctorsapp.ui.labOrder;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
