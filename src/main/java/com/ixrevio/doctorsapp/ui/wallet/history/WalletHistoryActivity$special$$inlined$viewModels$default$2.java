/*
 * Supplies the activity's default CreationExtras to the lazy view-model holder, so the factory
 * gets them when the view model is created.
 */
package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class WalletHistoryActivity$special$$inlined$viewModels$default$2 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so the extras reflect the activity as it is when the view model is
        // first requested.
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
