package app.callrequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callhistory.CallHistoryFragment;
import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse;

import java.util.ArrayList;

/**
 * Call requests tab: pages through doctor/call_requests into the shared call-history list, where
 * pending requests can be accepted or rejected.
 */
public final class CallRequestsFragment extends CallHistoryFragment {
    public View root;
    public ProgressBar pageProgress;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public View emptyState;

    @Override
    public final ProgressBar getProgressBar() {
        return this.pageProgress;
    }

    @Override
    public final boolean hasInitialLoad() {
        return this.root != null;
    }

    @Override
    public final void loadItems() {
        CallRequestsPageKt.CallRequestsPage(this.page, "").observe(this, this::onPage);
    }

    /** Appends a loaded page; an error is shown as a toast. */
    public final void onPage(Result<?> result) {
        this.pageProgress.setVisibility(View.GONE);
        this.swipeRefresh.setRefreshing(false);
        this.loading = false;
        if (result instanceof Result.Error) {
            UtilsKt.showFragmentToast(this, ((Result.Error) result).message);
            return;
        }
        CallRequestResponse body = (CallRequestResponse) ((Result.Success) result).body;
        if (body.getStatus() != 200) {
            UtilsKt.showFragmentToast(this, body.getMessage());
            return;
        }
        this.totalCount = body.getResponseData().getTotal();
        this.items.addAll(body.getResponseData().getCallRequestList());
        this.emptyState.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        getAdapter().submitList(new ArrayList<>(this.items));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.root == null) {
            this.root = inflater.inflate(R.layout.fragment_missed_call, container, false);
            this.emptyState = this.root.findViewById(R.id.inc);
            this.pageProgress = this.root.findViewById(R.id.page_progress);
            this.recyclerView = this.root.findViewById(R.id.rv);
            this.swipeRefresh = this.root.findViewById(R.id.swipe_refresh);
        }
        return this.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setAdapter(getAdapter());
        this.swipeRefresh.setOnRefreshListener(() -> {
            this.items.clear();
            this.page = 1;
            this.loading = true;
            loadItems();
        });
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }
}
