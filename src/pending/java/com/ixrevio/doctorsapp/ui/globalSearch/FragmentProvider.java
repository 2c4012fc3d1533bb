package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.Fragment;

import pk.a_2;

import qk.l_2;

/**
 * invoke always returns the fragment given at construction.
 */
public final class FragmentProvider extends l_2 implements a_2 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
