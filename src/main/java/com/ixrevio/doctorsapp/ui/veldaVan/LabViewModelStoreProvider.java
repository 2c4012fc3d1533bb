/*
 * Gives the LaboratorySearchViewModel lazy its store: invoke returns the held activity's
 * ViewModelStore when first asked, so the view model lives as long as that store. It throws
 * NullPointerException if the store is null.
 */
package com.ixrevio.doctorsapp.ui.veldaVan;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public LabViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
