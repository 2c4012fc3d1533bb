/*
 * Supplies the activity's default CreationExtras on demand as a Function0 for the ViewModelLazy in
 * NotificationActivity, which calls invoke only when the view model is first needed; the not-null
 * check fails at once, naming the getter, if the activity returns null.
 */
package com.ixrevio.doctorsapp.ui.notification;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
