/*
 * Returns the activity's ViewModelStore when invoked; ViewModelLazy in ResetPasswordActivity uses
 * it as the store that holds and reuses the view model across configuration changes.
 */
package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
