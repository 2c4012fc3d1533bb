/*
 * Function reference the results adapter calls to load another page: it advances the fragment's
 * ViewModel page and asks for results without a full reload.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadMoreAction extends FunctionReferenceImpl implements Function0 {

    public LoadMoreAction(GlobalSearchFragment fragment) {
        super(0, fragment, GlobalSearchFragment.class, "loadMore", "loadMore()V", 0);
    }

    @Override
    public final Object invoke() {
        GlobalSearchFragment fragment = (GlobalSearchFragment) receiver;

        // Example: page 1 becomes 2, though fetchResults may reset it to 1 if the query changed.
        fragment.getSearchViewModel().page++;
        fragment.fetchResults(false);

        return Unit.INSTANCE;
    }
}
