package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.u0_2;

import ck.h_2;

import pk.a_2;

import qk.l_2;

/**
 * Reads the store from the resolved owner each time invoke runs, not at construction.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {

    public final h_2 lazyOwner;

    public ViewModelStoreProvider(h_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return u0_2.a(lazyOwner).getViewModelStore();
    }
}
