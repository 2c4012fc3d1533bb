/*
 * Supplies the activity's default ViewModel creation extras on demand. As a zero-argument Kotlin
 * function, each invoke() call reads getDefaultViewModelCreationExtras() from the held activity,
 * so a ViewModelLazy can fetch them only when it needs them.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
