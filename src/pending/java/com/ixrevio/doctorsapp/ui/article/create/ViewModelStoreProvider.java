package com.ixrevio.doctorsapp.ui.article.create;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pk.Function0;

import qk.Intrinsics;
import qk.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model lives as long as that store, including
 * across configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read at call time, when the activity can provide its store.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
