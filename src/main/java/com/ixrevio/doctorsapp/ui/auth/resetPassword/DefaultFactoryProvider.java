/*
 * Returns the activity's default ViewModelProvider.Factory when invoked; ResetPasswordActivity
 * hands it to ViewModelLazy, which uses that factory to build the view model on first access.
 */
package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
