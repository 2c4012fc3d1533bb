package com.ixrevio.doctorsapp.ui.discussion.post;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Handed to ViewModelLazy so the view model lives in this activity's store and survives
 * configuration changes.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        k_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
