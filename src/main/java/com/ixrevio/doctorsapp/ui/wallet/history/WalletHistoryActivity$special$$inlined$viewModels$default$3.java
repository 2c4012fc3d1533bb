/*
 * Supplies the activity's default ViewModelProvider.Factory, which the lazy view-model holder uses
 * to build the view model on first access.
 */
package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletHistoryActivity$special$$inlined$viewModels$default$3 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$3(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Fetched on each invocation rather than kept here; the null check throws if the activity
        // returns no factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
