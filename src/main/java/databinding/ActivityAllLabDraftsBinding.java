/*
 * Bundles the views of the lab drafts screen so the screen can reach them through fields instead
 * of by id. It is built by passing views that are already found to the constructor. Some views are
 * stored under two names, so either field reaches the same object.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holder for activity_all_lab_drafts (lab draft tabs with one search and filter tags).
 */
public final class ActivityAllLabDraftsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageButton btnFilter;
    public final TextInputEditText inputField;
    public final TextInputEditText etSearch;
    public final AppCompatImageView ivClose;
    public final RecyclerView recyclerList;
    public final TabLayout tabLayout;
    public final AppCompatTextView tvTitle;
    public final ViewPager2 viewPager;
    /** The filter-chip list again (recyclerList), under the name the filter menu reads. */
    public final RecyclerView rvFilters;

    /**
     * Only stores references; the caller must look each view up and pass it in parameter order.
     */
    public ActivityAllLabDraftsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, AppCompatImageButton btnFilter, TextInputEditText etSearch, AppCompatImageView ivClose, RecyclerView rvFilterTags, TabLayout tl, AppCompatTextView tvTitle, ViewPager2 vp) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnFilter = btnFilter;
        // inputField and etSearch hold the same search field, so text set through one is seen
        // through the other.
        this.inputField = etSearch;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        // The filter tag list is stored twice, here and in rvFilters below, and both fields refer
        // to one RecyclerView.
        this.recyclerList = rvFilterTags;
        this.rvFilters = rvFilterTags;
        this.tabLayout = tl;
        this.tvTitle = tvTitle;
        this.viewPager = vp;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
