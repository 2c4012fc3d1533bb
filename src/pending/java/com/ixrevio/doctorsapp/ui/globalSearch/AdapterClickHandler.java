package com.ixrevio.doctorsapp.ui.globalSearch;

import app.globalsearch.SearchAction;

import ck.z_2;

import pk.l_2;

import qk.i_2;

public final class AdapterClickHandler extends i_2 implements l_2 {

    public AdapterClickHandler(GlobalSearchFragment fragment) {
        super(1, fragment, GlobalSearchFragment.class, "onAdapterItemClicked",
                "onAdapterItemClicked(Lcom/ixrevio/doctorsapp/ui/globalSearch/adapter/HomeSearchAdapterItemClick;)V");
    }

    /**
     * Forwards each click to the static onAdapterItemClicked with the fragment held in b. An
     * argument that is not a SearchAction fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        SearchAction searchAction = (SearchAction) obj;

        GlobalSearchFragment.onAdapterItemClicked((GlobalSearchFragment) b, searchAction);

        return z_2.a;
    }
}
