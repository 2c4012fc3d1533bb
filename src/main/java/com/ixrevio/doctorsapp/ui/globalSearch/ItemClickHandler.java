/*
 * Forwards each SearchAction clicked in the all-category HomeSearchAdapter to
 * GlobalSearchFragment's static click handler, using the stored fragment.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import app.globalsearch.SearchAction;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler extends Lambda implements Function1 {

    public final GlobalSearchFragment fragment;

    public ItemClickHandler(GlobalSearchFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException.
        SearchAction searchAction = (SearchAction) obj;
        GlobalSearchFragment.onAdapterItemClicked(fragment, searchAction);
        return Unit.INSTANCE;
    }
}
