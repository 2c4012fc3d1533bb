package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.p_2;

import ck.h_2;

import pk.a_2;

import qk.l_2;

/**
 * Owners that are not p_2 get the fixed fallback n1.a_2.a_3.b instead of their own default
 * creation extras.
 */
public final class ViewModelCreationExtrasProvider extends l_2 implements a_2 {

    public final h_2 lazyOwner;

    public ViewModelCreationExtrasProvider(h_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        b1_2 owner = u0_2.a(lazyOwner);
        p_2 lifecycleOwner = owner instanceof p_2 ? (p_2) owner : null;
        return lifecycleOwner != null ? lifecycleOwner.getDefaultViewModelCreationExtras()
                : n1.a_2.a_3.b;
    }
}
