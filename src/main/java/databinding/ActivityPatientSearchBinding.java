/*
 * Inflates activity_patient_search and exposes its search field, clear icon, loading overlay,
 * empty state and patient list through fields set once in the private constructor. Several field
 * names differ from the layout ids: searchInput is etSearch, overlayLayout is flLoading and
 * recyclerView is rv. The swipe refresh layout is stored twice.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

/**
 * Holder for activity_patient_search (search field, loader overlay, empty state and the patient list).
 */
public final class ActivityPatientSearchBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar actionBar;
    public final TextInputEditText searchInput;
    public final AppCompatImageView ivClose;
    public final FrameLayout overlayLayout;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /** The same SwipeRefreshLayout, under the name the refresh listener reads. */
    public final SwipeRefreshLayout refreshLayout;

    private ActivityPatientSearchBinding(View root) {
        // The layout's root must be a CoordinatorLayout; any other root throws ClassCastException
        // here.
        this.rootView = (CoordinatorLayout) root;
        this.actionBar = root.findViewById(R.id.action_bar);
        this.searchInput = root.findViewById(R.id.etSearch);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.overlayLayout = root.findViewById(R.id.flLoading);
        // The include with id inc is wrapped in EmptyStateBinding, so its inner views are reached
        // through emptyState.
        this.emptyState = EmptyStateBinding.bind(root.findViewById(R.id.inc));
        this.recyclerView = root.findViewById(R.id.rv);
        this.swipeRefreshLayout = root.findViewById(R.id.srl);
        // Assigned after swipeRefreshLayout is set, so both names hold the same view that was
        // already found.
        this.refreshLayout = this.swipeRefreshLayout;
    }

    public static ActivityPatientSearchBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach the returned root, for
        // example as the activity content.
        return new ActivityPatientSearchBinding(inflater.inflate(R.layout.activity_patient_search, null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
