package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Creation-extras producer for the view model lazy. It passes the activity's default creation
 * extras on to the factory.
 */
public final class WalletHistoryActivity$special$$inlined$viewModels$default$2 extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        n1.a_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        k_2.d(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
