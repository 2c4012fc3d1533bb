/*
 * Hands ViewModelLazy this activity's view model store, where MyLabsViewModel is kept so the same
 * instance survives configuration changes.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read on each call rather than at construction, so the store is fetched only when the
        // lazy view model is first resolved.
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // Throws rather than returning a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
