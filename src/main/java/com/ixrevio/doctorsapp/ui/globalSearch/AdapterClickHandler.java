/*
 * Binds a Kotlin function reference of arity one to a GlobalSearchFragment, so the search results
 * adapter can report a clicked SearchAction back to that fragment's static click handler.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import app.globalsearch.SearchAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AdapterClickHandler extends FunctionReferenceImpl implements Function1 {

    public AdapterClickHandler(GlobalSearchFragment fragment) {
        super(1, fragment, GlobalSearchFragment.class, "onAdapterItemClicked",
                "onAdapterItemClicked(Lcom/ixrevio/doctorsapp/ui/globalSearch/adapter/HomeSearchAdapterItemClick;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a SearchAction fails here with ClassCastException.
        SearchAction searchAction = (SearchAction) obj;

        GlobalSearchFragment.onAdapterItemClicked((GlobalSearchFragment) receiver, searchAction);

        return Unit.INSTANCE;
    }
}
