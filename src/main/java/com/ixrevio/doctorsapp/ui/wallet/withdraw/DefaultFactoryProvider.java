/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, so
 * ViewModelLazy in WithdrawActivity can build its view model with it when first asked.
 */
package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(
            ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is fetched on invoke and checked, so a null factory fails here with its name
        // rather than later.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
