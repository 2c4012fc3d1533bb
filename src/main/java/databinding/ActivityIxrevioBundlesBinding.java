/*
 * Inflates activity_ixrevio_bundles and finds its views once. This gives the bundle transactions
 * screen typed fields for the list, filter tags, search, loading, error and empty-state views.
 * inflate builds the tree and passes its root to the private constructor, which finds each view by
 * id and wraps the empty-state include in its own EmptyStateBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

/**
 * Holder for activity_ixrevio_bundles (bundle transactions screen).
 */
public final class ActivityIxrevioBundlesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar actionBar;
    public final AppCompatImageButton btnFilter;
    public final MaterialButton btnRetry;
    public final TextInputEditText etSearch;
    public final AppCompatImageView ivClose;
    public final LinearLayout llError;
    public final EmptyStateBinding ndv;
    public final ProgressBar pb;
    public final RecyclerView rv;
    public final RecyclerView rvFilterTags;
    public final SwipeRefreshLayout srl;
    public final AppCompatTextView tvErrorMessage;

    private ActivityIxrevioBundlesBinding(View root) {
        // The cast needs the layout's root to be a CoordinatorLayout; any other root makes
        // construction throw ClassCastException.
        this.rootView = (CoordinatorLayout) root;
        this.actionBar = root.findViewById(R.id.action_bar);
        this.btnFilter = root.findViewById(R.id.btn_filter);
        this.btnRetry = root.findViewById(R.id.btn_retry);
        this.etSearch = root.findViewById(R.id.etSearch);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.llError = root.findViewById(R.id.ll_error);
        // The include is bound as its own EmptyStateBinding, so its inner views are reached
        // through ndv rather than through this root.
        this.ndv = EmptyStateBinding.bind(root.findViewById(R.id.ndv));
        this.pb = root.findViewById(R.id.pb);
        this.rv = root.findViewById(R.id.rv);
        this.rvFilterTags = root.findViewById(R.id.rv_filter_tags);
        this.srl = root.findViewById(R.id.srl);
        // llError, btnRetry and tvErrorMessage are separate fields; nothing here shows or hides
        // the error block as a whole.
        this.tvErrorMessage = root.findViewById(R.id.tv_error_message);
    }

    public static ActivityIxrevioBundlesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach the returned root, for
        // example as the activity content.
        return new ActivityIxrevioBundlesBinding(inflater.inflate(R.layout.activity_ixrevio_bundles, null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
