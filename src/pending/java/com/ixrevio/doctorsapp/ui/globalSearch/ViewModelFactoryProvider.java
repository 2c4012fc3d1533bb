package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.y0_2;

import ck.h_2;

import pk.a_2;

import qk.l_2;

/**
 * The fragment is held apart from lazyOwner so that the fallback factory does not depend on the
 * owner.
 */
public final class ViewModelFactoryProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public final h_2 lazyOwner;

    public ViewModelFactoryProvider(Fragment fragment, h_2 lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        b1_2 owner = u0_2.a(lazyOwner);

        // Prefer the factory provided by the owner.
        p_2 lifecycleOwner = owner instanceof p_2 ? (p_2) owner : null;

        // This is null both when the owner is not p_2 and when it returns no factory; either case
        // falls through to the fragment's factory.
        y0_2.b_2 defaultViewModelProviderFactory =
                lifecycleOwner != null ? lifecycleOwner.getDefaultViewModelProviderFactory() : null;

        // Fall back to the fragment's default factory if the owner has none.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
