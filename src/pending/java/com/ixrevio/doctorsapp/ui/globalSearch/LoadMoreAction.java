package com.ixrevio.doctorsapp.ui.globalSearch;

import ck.z_2;

import pk.a_2;

import qk.i_2;

public final class LoadMoreAction extends i_2 implements a_2 {

    public LoadMoreAction(GlobalSearchFragment fragment) {
        super(0, fragment, GlobalSearchFragment.class, "loadMore", "loadMore()V");
    }

    @Override
    public final Object invoke() {
        GlobalSearchFragment fragment = (GlobalSearchFragment) b;

        // The page is advanced before the fetch, which requests it as the next page.
        // fetchResults(false) puts it back to 1 if the query has changed.
        fragment.getViewModel().page++;
        fragment.fetchResults(false);

        return z_2.a;
    }
}
