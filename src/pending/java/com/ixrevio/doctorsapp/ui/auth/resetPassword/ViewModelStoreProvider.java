package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pk.a_2;

import qk.l_2;

/**
 * Supplies the activity's ViewModelStore, so the view model lives as long as that store.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {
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
