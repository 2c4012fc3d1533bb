/*
 * Inflates the doctor's articles layout and gathers its views into one object: back arrow, title,
 * progress bar, an included empty-state block, a pull-to-refresh container and the article list.
 * inflate is the builder: it inflates the layout, looks each child up by id and passes the views
 * to the constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

/**
 * Views of the doctor's articles screen (activity_doctor_articles).
 */
public final class ActivityDoctorArticlesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivBack;
    public final MaterialTextView tvTitle;
    public final ProgressBar progressBar;
    /**
     * The included layout gets its own binding class, so its inner views are reached through
     * emptyState's fields.
     */
    public final EmptyStateBinding emptyState;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvArticles;

    public ActivityDoctorArticlesBinding(LinearLayout rootView, AppCompatImageView ivBack, MaterialTextView tvTitle, ProgressBar progressBar, EmptyStateBinding emptyState, SwipeRefreshLayout swipeRefresh, RecyclerView rvArticles) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
        this.rvArticles = rvArticles;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and attachToParent false, the root gets no parent layout params and stays
     * detached until the caller attaches it, for example through setContentView.
     */
    public static ActivityDoctorArticlesBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_doctor_articles, (ViewGroup) null, false);
        // The progress bar is found by pb_articles and the empty block by layout_empty, so these
        // ids differ from the field names; renaming an id in the layout must be matched here. A
        // missing id gives null from findViewById, and no check is made.
        return new ActivityDoctorArticlesBinding((LinearLayout) root, (AppCompatImageView) root.findViewById(R.id.iv_back),
                (MaterialTextView) root.findViewById(R.id.tv_title), (ProgressBar) root.findViewById(R.id.pb_articles),
                EmptyStateBinding.bind(root.findViewById(R.id.layout_empty)), (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh),
                (RecyclerView) root.findViewById(R.id.rv_articles));
    }
}
