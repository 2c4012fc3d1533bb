package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Factory producer for the InhouseViewModel lazy. It supplies the activity's default
 * ViewModelProvider factory.
 */
public final class WalletHistoryActivity$special$$inlined$viewModels$default$3 extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$3(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        k_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
