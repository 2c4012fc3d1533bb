/*
 * Shows a paged call-history list in a swipe-to-refresh screen, using the page counter, item list,
 * adapter, view model, scroll listener and loading state it inherits. onCreateView builds the view
 * binding once and keeps it. onViewCreated attaches the adapter, the refresh listener and the
 * scroll listener to that binding. loadItems requests the current page and hands each result to
 * CallHistoryObserver through ObserverWrapper. The observer writes to the same binding, so
 * loadItems and getProgressBar depend on onCreateView having run first.
 */
package callhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeListBinding;
import app.common.UtilsKt;
import app.support.CallbackDispatcher;

import call.tabs.CallTabsRequest;
import call.tabs.CallTabsViewModel;

import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class CallHistoryFragment extends app.callhistory.CallHistoryFragment {
    public static final int $stable = 0;
    public SwipeListBinding binding;

    @Override
    public boolean hasInitialLoad() {
        // An initial load counts as done once the binding exists, that is after the first
        // onCreateView; before that this returns false.
        return this.binding != null;
    }

    @Override
    public ProgressBar getProgressBar() {
        ProgressBar progressBar = this.binding.progressBar;
        return progressBar;
    }

    @Override
    public void loadItems() {
        // resolves the lazily created view model
        CallTabsViewModel model = (CallTabsViewModel) this.viewModel.getValue();
        // The request carries the current page, an empty string and null. Each emitted Result
        // reaches CallHistoryObserver only while this fragment's lifecycle is active, as LiveData
        // observation by a LifecycleOwner works.
        UtilsKt.asLiveData(new CallTabsRequest(this.page, "", null)).observe(this, new ObserverWrapper(new CallHistoryObserver(this)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        inflated:
        if (this.binding == null) {
            // missingId is moved forward before each lookup, so the exception below names the
            // first required view that was absent; for example, a layout without the list view
            // fails with the name of R.id.rv.
            int missingId = R.id.inc;
            View inflatedView = layoutInflater.inflate(R.layout.fragment_call_history, viewGroup, false);
            View included = ViewBindings.findChildViewById(inflatedView, missingId);
            if (included != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(included);
                missingId = R.id.page_progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedView, missingId);
                if (progressBar != null) {
                    missingId = R.id.rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, missingId);
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflatedView, missingId);
                        if (swipeRefreshLayout != null) {
                            // Reached only when all four views were found; the labeled break skips
                            // the throw.
                            this.binding = new SwipeListBinding((FrameLayout) inflatedView, emptyStateBinding, progressBar, recyclerView, swipeRefreshLayout, 0);
                            break inflated;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
        }
        // Later calls reuse the stored binding, so the same root view is returned when the view is
        // recreated.
        FrameLayout root = this.binding.rootView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.recyclerView.setAdapter(getAdapter());
        this.binding.swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 24));
        // Removing before adding keeps a single registration of the scroll listener when
        // onViewCreated runs again for the kept view.
        this.binding.recyclerView.removeOnScrollListener(this.scrollListener);
        this.binding.recyclerView.addOnScrollListener(this.scrollListener);
    }
}
