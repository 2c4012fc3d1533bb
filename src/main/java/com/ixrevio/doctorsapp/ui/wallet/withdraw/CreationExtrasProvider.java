/*
 * Supplies the activity's default CreationExtras on demand as a no-argument function, one of three
 * suppliers that WithdrawActivity passes to ViewModelLazy.
 */
package com.ixrevio.doctorsapp.ui.wallet.withdraw;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(
            ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The extras are read when invoke runs rather than captured at construction. A null result
        // throws from the check, which names the expression.
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels
                .getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
