package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import pk.Function0;

import qk.Intrinsics;
import qk.Lambda;

/**
 * Gives the lazy view model the activity's default factory, read on each call rather than when
 * this provider is built.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(
            ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
