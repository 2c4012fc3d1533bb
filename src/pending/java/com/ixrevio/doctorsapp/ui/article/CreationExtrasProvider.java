package com.ixrevio.doctorsapp.ui.article;

import androidx.activity.ComponentActivity;

import pk.Function0;

import qk.Intrinsics;
import qk.Lambda;

/**
 * Supplies the activity's default creation extras when the lazy view model is first created.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        n1.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
