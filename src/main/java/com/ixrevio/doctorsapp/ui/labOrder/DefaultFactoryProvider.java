/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's default
 * ViewModelProvider factory when invoked. ViewModelLazy in LabOrderDetailActivity therefore reads
 * the factory only when the view model is first requested.
 */
package com.ixrevio.doctorsapp.ui.labOrder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
