/*
 * Supplies, on each call, the default view model creation extras of the activity it was built
 * with, so the lazy view model in MyLabsActivity reads them only when it is first resolved.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Activity whose extras are read; it is kept for as long as this provider lives.
     */
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        // Throws if the activity returns null, so the lazy view model never receives null extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
