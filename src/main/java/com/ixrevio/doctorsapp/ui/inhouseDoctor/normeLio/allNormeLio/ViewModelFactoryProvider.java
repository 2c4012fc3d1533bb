/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns the activity's default
 * ViewModelProvider.Factory.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read on each invoke, not at construction, so it reflects the activity at call time.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
