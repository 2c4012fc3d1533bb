package com.ixrevio.doctorsapp.ui.globalSearch;

import app.globalsearch.SearchAction;

import ck.z_2;

import qk.l_2;

/**
 * Routes clicks like AdapterClickHandler but keeps the fragment in its own field;
 * HomeSearchAdapter uses it for the combined list.
 */
public final class ItemClickHandler extends l_2 implements pk.l_2 {

    public final GlobalSearchFragment fragment;

    public ItemClickHandler(GlobalSearchFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchAction searchAction = (SearchAction) obj;
        GlobalSearchFragment.onAdapterItemClicked(fragment, searchAction);
        return z_2.a;
    }
}
