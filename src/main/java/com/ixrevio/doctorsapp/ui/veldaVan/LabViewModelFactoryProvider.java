/*
 * Producer that ViewModelLazy calls for the factory of the LaboratorySearchViewModel in
 * VeldaVanActivity. invoke returns the held activity's default ViewModelProvider.Factory when
 * called, and the not-null check turns a null factory into a NullPointerException naming
 * defaultViewModelProviderFactory.
 */
package com.ixrevio.doctorsapp.ui.veldaVan;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public LabViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
