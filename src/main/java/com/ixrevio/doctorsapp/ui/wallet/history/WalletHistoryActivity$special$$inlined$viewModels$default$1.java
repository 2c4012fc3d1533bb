/*
 * Supplies the activity's ViewModelStore to the lazy view-model holder, reading it on each
 * invocation rather than at construction.
 */
package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletHistoryActivity$special$$inlined$viewModels$default$1 extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public WalletHistoryActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Must run after the activity is attached to its application, since the store cannot be
        // read before that.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
