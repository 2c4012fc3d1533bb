/*
 * Scroll listener that requests the next page when the user scrolls down to the end of the list.
 * It shares the activity's isLoading flag, page counter, sessions list and totalCount with the
 * response handler, which clears isLoading when a result arrives, so no further page is requested
 * while one is pending.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

public final class PendingSessionsActivity$PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager manager;
    public final PendingSessionsActivity activity;

    public PendingSessionsActivity$PaginationScrollListener(LinearLayoutManager manager, PendingSessionsActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        AppLogger.INSTANCE.log("onScrolled: dx: " + dx + ", dy: " + dy);
        if (dy > 0) {
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            PendingSessionsActivity host = activity;
            // The end is reached when the first visible position plus the visible count covers the
            // total, e.g. 6 + 4 >= 10; paging stops once the list holds totalCount sessions, e.g.
            // 25 of 25.
            if (!host.isLoading && visibleItemCount + firstVisibleItem >= totalItemCount && host.sessions.size() < host.totalCount + PendingSessionsActivity.DEFAULT_VALUE) {
                // page is raised before the request because loadSessions reads it at call time,
                // and isLoading makes later scroll events skip this block.
                host.page++;
                host.isLoading = true;
                String query = host.searchQueries.get(0);
                Intrinsics.checkNotNullExpressionValue(query, "get(...)");
                host.loadSessions(query, new PendingSessionsActivity$PaginationScrollListener$PaginationAppendCallback(host));
            }
        }

    }
}
