/*
 * Wraps a ComponentActivity as a no-argument Kotlin function that returns its ViewModelStore.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio;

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
        // getViewModelStore throws before the activity is attached to its application, so the
        // store is fetched only when invoked.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
