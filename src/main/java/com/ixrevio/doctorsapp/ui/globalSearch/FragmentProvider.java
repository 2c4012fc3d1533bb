/*
 * Returns the same captured fragment on each call; GlobalSearchFragment passes itself, which makes
 * it the owner whose ViewModel store and factories its search ViewModel uses.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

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
