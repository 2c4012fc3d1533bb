/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns the activity's default
 * CreationExtras.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read on each invoke, not at construction, so it reflects the activity at call time.
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
