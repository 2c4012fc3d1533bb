/*
 * Holds the home search screen's views as untyped View fields under names that differ from the
 * parameters. For example, searchInput is the TextInputEditText etSearch and backButton is the
 * back arrow. Callers cast a field back to its concrete type to use text, tab or pager methods.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holder for activity_home_search: the search field, the tab row with its pager, back and clear
 * buttons, and the title.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View searchInput;
    public final View tabLayout;
    public final View viewPager;
    public final View backButton;
    public final View closeButton;
    public final View title;
    /**
     * Stored as passed; nothing here reads it.
     */
    public final int kind;

    public ActivityHomeSearchBinding(ConstraintLayout root, TextInputEditText etSearch, TabLayout homeSearchTL, ViewPager2 homeSearchVP, AppCompatImageButton ivBackArrow, AppCompatImageView ivClose, AppCompatTextView tvTitle, int kind) {
        this.root = root;
        this.searchInput = etSearch;
        // The tab row and the pager arrive separately; nothing here links the tabs to the pages.
        this.tabLayout = homeSearchTL;
        this.viewPager = homeSearchVP;
        this.backButton = ivBackArrow;
        this.closeButton = ivClose;
        this.title = tvTitle;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
