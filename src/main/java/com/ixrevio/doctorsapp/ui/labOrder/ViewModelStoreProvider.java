/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's ViewModelStore on
 * each call. ViewModelLazy therefore keeps the lab order view model in the activity's own store.
 */
package com.ixrevio.doctorsapp.ui.labOrder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
