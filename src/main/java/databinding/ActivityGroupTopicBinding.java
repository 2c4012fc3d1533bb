/*
 * Bundles the group topic screen's views, which the caller passes in, and repeats two of them
 * under second names. inc and emptyState point to one LayoutNoDataBinding, and rvGroupTopics and
 * recyclerView point to one list, so code reading either name touches the same views. layoutType
 * is stored as given.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import includes.LayoutNoDataBinding;

/**
 * Holder for activity_group_topic: the group header, the topic list and its no-data include.
 * emptyState and recyclerView name the include and the list again for the first-page loader.
 */
public final class ActivityGroupTopicBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final LayoutNoDataBinding inc;
    public final LayoutNoDataBinding emptyState;
    public final AppCompatImageButton ivBackArrow;
    public final MaterialButton llShare;
    public final ProgressBar pbLoading;
    public final RecyclerView rvGroupTopics;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout spRefresh;
    public final AppCompatTextView txtFormCounts;
    public final AppCompatTextView txtScreenTitle;
    public final int layoutType;

    public ActivityGroupTopicBinding(ConstraintLayout root, AppBarLayout appBarLayout, LayoutNoDataBinding inc, AppCompatImageButton ivBackArrow, MaterialButton llShare, ProgressBar pbLoading, RecyclerView rvGroupTopics, SwipeRefreshLayout spRefresh, AppCompatTextView txtFormCounts, AppCompatTextView txtScreenTitle, int layoutType) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        // Both empty-state fields get the same include, so hiding it through one name also hides
        // it for readers of the other.
        this.inc = inc;
        this.emptyState = inc;
        this.ivBackArrow = ivBackArrow;
        this.llShare = llShare;
        this.pbLoading = pbLoading;
        this.rvGroupTopics = rvGroupTopics;
        // Alias of rvGroupTopics; setting an adapter through either field sets it on the one list.
        this.recyclerView = rvGroupTopics;
        this.spRefresh = spRefresh;
        this.txtFormCounts = txtFormCounts;
        this.txtScreenTitle = txtScreenTitle;
        // Stored as passed; nothing here reads it.
        this.layoutType = layoutType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
