package com.ixrevio.doctorsapp.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import qk.k_2;
import qk.l_2;

/**
 * Supplies the activity's ViewModelStore, so the view model is kept across configuration changes
 * like any activity-scoped one.
 */
public final class ViewModelStoreProvider extends l_2 implements pk.a_2 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        k_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
