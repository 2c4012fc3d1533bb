/*
 * Binding for a paged list fragment built from fragment_insurance_claims. inflate inflates the
 * layout without attaching it, finds the loader, the empty-state include and the list, and passes
 * the root both as root and as swipeRefresh. The constructor then stores the loader, empty state
 * and list under two names each.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

/**
 * Holder for the paged list fragments of the in-house screens (fragment_insurance_claims: a
 * loader, an empty state and a list inside a swipe refresh). The list slots carry two names each,
 * as their screens read them.
 */
public final class FragmentMissedCallBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final FrameLayout flLoading;
    public final FrameLayout loader;
    public final EmptyStateBinding inc;
    public final EmptyStateBinding emptyState;
    public final RecyclerView rv;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final int kind;

    /**
     * loader, emptyState and recyclerView are aliases of flLoading, inc and rv; each pair holds
     * one object.
     */
    public FragmentMissedCallBinding(SwipeRefreshLayout root, FrameLayout flLoading, EmptyStateBinding inc, RecyclerView rv, SwipeRefreshLayout swipeRefresh, int kind) {
        this.root = root;
        this.flLoading = flLoading;
        this.loader = flLoading;
        this.inc = inc;
        this.emptyState = inc;
        this.rv = rv;
        this.recyclerView = rv;
        this.swipeRefresh = swipeRefresh;
        this.kind = kind;
    }

    public static FragmentMissedCallBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing the container lets the root's layout parameters be created for that parent,
        // while attachToRoot false leaves adding the view to the caller.
        View view = inflater.inflate(R.layout.fragment_insurance_claims, container, false);
        // The layout's root must be a SwipeRefreshLayout; it is cast once and passed twice, so
        // root and swipeRefresh are the same view, and kind is always 3 for instances made here.
        return new FragmentMissedCallBinding((SwipeRefreshLayout) view, view.findViewById(R.id.flLoading), EmptyStateBinding.bind(view.findViewById(R.id.inc)), view.findViewById(R.id.rv), (SwipeRefreshLayout) view, 3);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
}
