/*
 * Missed-call tab of the call history, built on CallHistoryFragment. It inflates its layout once
 * and keeps the binding across view recreations. It wires up the list, pull-to-refresh and the
 * scroll listener, and loads pages on request by observing a LiveData built from
 * FetchCallHistoryCoroutine for the current page. Each result goes through ResultObserver to
 * CallHistoryResultHandler, which appends to the inherited items and updates this fragment's
 * views.
 */
package callhistory2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.DispatchingListener;

import app.callhistory.CallHistoryFragment;

import call.tabs.CallTabsViewModel;
import call.tabs.FetchCallHistoryCoroutine;

import com.ixrevio.doctorsapp.R;

import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.binding.EmptyStateBinding;

import app.binding.FragmentMissedCallBinding;

public final class MissedCallFragment extends CallHistoryFragment {
    public static final int INITIAL_PAGE = 0;
    /**
     * Created in onCreateView on first use and then kept; the other methods throw if they run
     * before it exists.
     */
    public FragmentMissedCallBinding binding;

    @Override
    public final ProgressBar getProgressBar() {
        FragmentMissedCallBinding screen = this.binding;
        if (screen != null) {
            ProgressBar pageProgress = (ProgressBar) screen.pageProgress;
            Intrinsics.checkNotNullExpressionValue(pageProgress, "pageProgress");
            return pageProgress;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final boolean hasInitialLoad() {
        // True once the view has been inflated at least once, since binding is never cleared here.
        return this.binding != null;
    }

    @Override
    public final void loadItems() {
        CallTabsViewModel viewModel = (CallTabsViewModel) this.viewModel.getValue();
        int i = this.page;

        // A new LiveData is built and observed on every call, tied to this fragment's lifecycle,
        // so each page request gets its own observer.
        LiveData liveData = UtilsKt.toLiveData(new FetchCallHistoryCoroutine(i, null));
        liveData.observe(this, new ResultObserver(new CallHistoryResultHandler(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A binding from an earlier onCreateView is reused, so the same root view is returned and
        // the layout is not inflated again.
        inflate:
        if (this.binding == null) {
            View inflate = inflater.inflate(R.layout.fragment_missed_call, container, false);
            // i always holds the id just looked up, so the exception below names the first
            // required child that is missing.
            int i = R.id.inc;
            View incView = ViewBindings.findChildViewById(inflate, i);
            if (incView != null) {
                EmptyStateBinding emptyState = EmptyStateBinding.bind(incView);
                i = R.id.page_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                if (progressBar != null) {
                    i = R.id.rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, i);
                        if (swipeRefreshLayout != null) {
                            this.binding = new FragmentMissedCallBinding((FrameLayout) inflate, emptyState, progressBar, recyclerView, swipeRefreshLayout, 4);
                            break inflate;
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; for example, a layout without
            // swipe_refresh gives a message with that id's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        FragmentMissedCallBinding screen = this.binding;
        if (screen != null) {
            FrameLayout root = (FrameLayout) screen.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMissedCallBinding screen = this.binding;
        if (screen != null) {
            ((RecyclerView) screen.recyclerView).setAdapter(getAdapter());
            FragmentMissedCallBinding screen2 = this.binding;
            if (screen2 != null) {
                ((SwipeRefreshLayout) screen2.swipeRefresh).setOnRefreshListener(new DispatchingListener(this, 0));
                FragmentMissedCallBinding screen3 = this.binding;
                if (screen3 != null) {
                    RecyclerView rv2 = (RecyclerView) screen3.recyclerView;
                    // Removing before adding keeps exactly one copy of the scroll listener when
                    // onViewCreated runs again on the kept binding.
                    rv2.removeOnScrollListener(this.scrollListener);
                    rv2.addOnScrollListener(this.scrollListener);
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }
}
