/*
 * Supplies the activity's ViewModelStore on demand. As a zero-argument Kotlin function, each
 * invoke() call returns the held activity's getViewModelStore(), which a ViewModelLazy reads when
 * it first builds or looks up its ViewModel.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
