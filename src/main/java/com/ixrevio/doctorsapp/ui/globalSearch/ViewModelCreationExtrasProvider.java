/*
 * Supplies the CreationExtras for GlobalSearchFragment's ViewModel lazily, from the same resolved
 * owner as the ViewModel store and factory.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Owners that are not HasDefaultViewModelProviderFactory get the fixed fallback CreationExtras.Empty.b instead of their own default
 * creation extras.
 */
public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy lazyOwner;

    public ViewModelCreationExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // This may be the first use of lazyOwner, which then runs FragmentProvider and yields the
        // fragment.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazyOwner.getValue());
        HasDefaultViewModelProviderFactory lifecycleOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An androidx Fragment implements HasDefaultViewModelProviderFactory, so here the
        // fragment's own default extras are returned.
        return lifecycleOwner != null ? lifecycleOwner.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
