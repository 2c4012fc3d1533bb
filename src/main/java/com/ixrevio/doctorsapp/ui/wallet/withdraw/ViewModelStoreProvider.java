/*
 * Supplies the activity's ViewModelStore as a no-argument function, so the view model that
 * ViewModelLazy creates is kept in and scoped to that activity.
 */
package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(
            ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // A null store fails the check, which names viewModelStore.
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
