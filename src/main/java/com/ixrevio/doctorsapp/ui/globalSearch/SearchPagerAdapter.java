/*
 * Feeds a ViewPager2 with five search tabs, one GlobalSearchFragment per category. The constructor
 * builds all five fragments up front, each from its category's INSTANCE, and points each
 * fragment's searchActivity at the hosting activity. createFragment returns these stored fragments
 * by position instead of making new ones, so the public fields reach the same objects the pager
 * shows.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SearchPagerAdapter extends FragmentStateAdapter {

    public final GlobalSearchFragment all;
    public final GlobalSearchFragment doctors;
    public final GlobalSearchFragment articles;
    public final GlobalSearchFragment groups;
    public final GlobalSearchFragment topics;

    public SearchPagerAdapter(@NonNull HomeSearchActivity homeSearchActivity) {
        super(homeSearchActivity);
        SearchCategory.AllCategory allCategory = SearchCategory.AllCategory.INSTANCE;
        GlobalSearchFragment newInstance = GlobalSearchFragment.Factory.newInstance(allCategory);
        // searchActivity is set right after creation, before the adapter can hand this fragment
        // out; each of the four later fragments gets the same assignment.
        newInstance.searchActivity = homeSearchActivity;
        this.all = newInstance;
        GlobalSearchFragment newInstance2 = GlobalSearchFragment.Factory.newInstance(SearchCategory.DoctorsCategory.INSTANCE);
        newInstance2.searchActivity = homeSearchActivity;
        this.doctors = newInstance2;
        GlobalSearchFragment newInstance3 = GlobalSearchFragment.Factory.newInstance(SearchCategory.ArticlesCategory.INSTANCE);
        newInstance3.searchActivity = homeSearchActivity;
        this.articles = newInstance3;
        GlobalSearchFragment newInstance4 = GlobalSearchFragment.Factory.newInstance(SearchCategory.GroupsCategory.INSTANCE);
        newInstance4.searchActivity = homeSearchActivity;
        this.groups = newInstance4;
        GlobalSearchFragment newInstance5 = GlobalSearchFragment.Factory.newInstance(SearchCategory.TopicsCategory.INSTANCE);
        newInstance5.searchActivity = homeSearchActivity;
        this.topics = newInstance5;
    }

    /**
     * Position 1 maps to doctors, 2 to articles, 3 to groups and 4 to topics. Position 0 and any
     * other value, including negatives or 5 and above, fall back to all; for example,
     * fragmentAt(7) returns all.
     */
    public final GlobalSearchFragment fragmentAt(int position) {
        if (position != 1) {
            if (position == 2) {
                return this.articles;
            }
            if (position == 3) {
                return this.groups;
            }
            if (position != 4) {
                return this.all;
            }
            return this.topics;
        }
        return this.doctors;
    }

    @Override
    public final int getItemCount() {
        // Matches the five fragments built in the constructor and the positions 0 to 4 that
        // fragmentAt maps.
        return 5;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragmentAt(position);
    }
}
