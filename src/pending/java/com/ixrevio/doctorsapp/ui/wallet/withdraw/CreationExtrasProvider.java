package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import androidx.activity.ComponentActivity;

import pk.Function0;

import qk.Intrinsics;
import qk.Lambda;

/**
 * Gives the view model factory the activity's default creation extras, read when the view model is
 * first built rather than at construction.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(
            ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        n1.CreationExtras defaultViewModelCreationExtras = this.$this_viewModels
                .getDefaultViewModelCreationExtras();
        Intrinsics.d(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
