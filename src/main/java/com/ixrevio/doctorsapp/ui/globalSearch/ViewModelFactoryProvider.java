package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * The fragment is held apart from lazyOwner so that the fallback factory does not depend on the
 * owner.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy lazyOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazyOwner.getValue());

        // Prefer the factory provided by the owner.
        HasDefaultViewModelProviderFactory lifecycleOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        // This is null both when the owner is not HasDefaultViewModelProviderFactory and when it returns no factory; either case
        // falls through to the fragment's factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                lifecycleOwner != null ? lifecycleOwner.getDefaultViewModelProviderFactory() : null;

        // Fall back to the fragment's default factory if the owner has none.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
