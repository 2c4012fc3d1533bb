/*
 * Inflates fragment_consultation_closed without attaching it, and finds six required child views
 * by id. If any is missing it throws NullPointerException naming that id's resource. The include
 * is wrapped in EmptyStateBinding. The binding exposes the root and children as untyped fields, so
 * callers cast them.
 */
package app.consultation.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding;

import com.ixrevio.doctorsapp.R;

/**
 * Views of fragment_consultation_closed as ClosedConsultationFragment reads them (the class name is
 * the one its callers use): search field with its clear button, empty state, progress, list and
 * pull-to-refresh.
 */
public final class ChatMineDocBinding {
    public final View root;
    public final View etSearch;
    public final View clearButton;
    /**
     * Holds the EmptyStateBinding built from the inc view, typed as Object.
     */
    public final Object emptyState;
    public final View progressBar;
    public final View recyclerView;
    public final View swipeRefresh;

    public ChatMineDocBinding(FrameLayout root, View etSearch, View clearButton, EmptyStateBinding emptyState, View progressBar, View recyclerView, View swipeRefresh) {
        this.root = root;
        this.etSearch = etSearch;
        this.clearButton = clearButton;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static ChatMineDocBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Not attached to container, so the caller is responsible for adding the root.
        View view = inflater.inflate(R.layout.fragment_consultation_closed, container, false);
        // The order here must match the constructor's parameter order. For example, views[2] (inc)
        // becomes the empty state and views[5] becomes swipeRefresh.
        int[] ids = {R.id.etSearch, R.id.btnClear, R.id.inc, R.id.page_progress, R.id.rv, R.id.swipe_refresh};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Reports the first missing id in the order of ids and stops there.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new ChatMineDocBinding((FrameLayout) view, views[0], views[1], EmptyStateBinding.bind(views[2]), views[3], views[4], views[5]);
    }
}
