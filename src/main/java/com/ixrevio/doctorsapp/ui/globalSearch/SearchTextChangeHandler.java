package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the settled search text and reloads the page the pager shows: the combined list for
 * AllCategory, page 1 for the other types. Pages not shown reload in onResume when selected.
 */
public final class SearchTextChangeHandler extends Lambda implements Function1 {
    public final HomeSearchActivity activity;

    public SearchTextChangeHandler(HomeSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeSearchActivity activity = this.activity;
        GlobalSearchFragment fragment = ((SearchPagerAdapter) activity.pagerAdapter.getValue()).fragmentAt(((ViewPager2) activity.screen.viewPager).getCurrentItem());
        // A fragment not yet created has no views; its onResume loads the query instead.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(fragment.searchType, SearchCategory.AllCategory.INSTANCE)) {
            fragment.fetchAllResults();
        } else {
            fragment.fetchResults(true);
        }
        return Unit.INSTANCE;
    }
}
