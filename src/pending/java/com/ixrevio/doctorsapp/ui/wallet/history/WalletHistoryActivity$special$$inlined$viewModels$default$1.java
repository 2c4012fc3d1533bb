package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Store producer for the view model lazy. The view model lives in this activity's ViewModelStore,
 * so it survives configuration changes.
 */
public final class WalletHistoryActivity$special$$inlined$viewModels$default$1 extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        k_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
