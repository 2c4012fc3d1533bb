/*
 * Supplies the activity's default CreationExtras on demand, as the extras argument that
 * ViewModelLazy in DetailScreenActivity needs when it first builds the MentionViewModel. Nothing
 * is read until invoke runs, so this object can be created while the activity is still being
 * constructed.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
