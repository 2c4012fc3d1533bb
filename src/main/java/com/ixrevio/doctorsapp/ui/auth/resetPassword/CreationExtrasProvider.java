/*
 * Returns the activity's default ViewModel creation extras when invoked; ResetPasswordActivity
 * passes it to ViewModelLazy as the extras source, so the extras are read only when the view model
 * is first created.
 */
package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
