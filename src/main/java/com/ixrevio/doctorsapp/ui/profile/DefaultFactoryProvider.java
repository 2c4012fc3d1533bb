/*
 * Supplies the activity's default ViewModel factory on demand. As a zero-argument Kotlin function,
 * each invoke() call asks the held activity for getDefaultViewModelProviderFactory(), so a
 * ViewModelLazy can put off that lookup until first use.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
