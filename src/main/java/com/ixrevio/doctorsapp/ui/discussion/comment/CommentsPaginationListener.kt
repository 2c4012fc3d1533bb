/*
 * Pages the comments list from scroll events, using the adapter's cursor fields to decide when to
 * stop, when to wait and which page to request.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.EndlessScrollListener

/**
 * Endless-scroll listener used by the comments RecyclerView.
 */
internal class CommentsPaginationListener(
    private val activity: TopicPostCommentActivity,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean {
        // Paging stops once pendingPosition is at least minPosition.
        return activity.adapter.pendingPosition >= activity.adapter.minPosition
    }

    override fun isLoading(): Boolean {
        return activity.adapter.hasPendingUpdate
    }

    override fun loadMore() {
        // Requests the page after the pending one and appends the returned items through the
        // adapter.
        activity.fetchComments(
            activity.adapter.pendingPosition + 1
        ) { items ->
            activity.adapter.addComments(items)
        }
    }
}
