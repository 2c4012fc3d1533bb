/*
 * Bundles the forum home screen's views: toolbar, app bar, forms card, tooltip icon, tab row,
 * title and pager. Each is passed to the constructor and kept with its concrete type, so callers
 * need no casts. getRoot returns the constraint layout at the top of the tree.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holder for activity_discussion_form: the forum home with its tabs (featured and following
 * groups) over a pager.
 */
public final class ActivityDiscussionFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final CardView cvForms;
    public final AppCompatImageView ivToolTip;
    public final TabLayout tabLayout;
    public final AppCompatTextView txtScreenTitle;
    public final ViewPager2 viewPager;

    /**
     * The constructor only stores references; the caller finds every view and passes them in
     * parameter order.
     */
    public ActivityDiscussionFormBinding(ConstraintLayout root, MaterialToolbar toolbar, AppBarLayout appBarLayout, CardView cvForms, AppCompatImageView ivToolTip, TabLayout tabLayout, AppCompatTextView txtScreenTitle, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.cvForms = cvForms;
        this.ivToolTip = ivToolTip;
        // The tab row and the pager are separate fields; nothing here connects the tabs to the
        // pages.
        this.tabLayout = tabLayout;
        this.txtScreenTitle = txtScreenTitle;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
