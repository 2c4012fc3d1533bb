package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity.getDiscussionPostFirstPage].
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.loadGroupFirstPage(
    activity: com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity,
    posts: List<com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem>,
) {
    // The loader is shown only when nothing is displayed and the new page is empty too, e.g. 0
    // shown + 0 posts; 0 + 5 hides it.
    if (activity.adapter.itemCount + posts.size == 0) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // Posting queues these calls on the main thread's message queue, so they run after the
            // current frame's work.
            activity.binding.contentContainer.root.post(Runnable { activity.showLoader() })
            activity.binding.recyclerList.post(Runnable { activity.updateProgressVisibility(false) })
        }
    } else {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            activity.binding.recyclerList.post(Runnable { activity.updateProgressVisibility(true) })
            activity.binding.contentContainer.root.post(Runnable { activity.hideLoader() })
        }
    }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        val adapter = activity.adapter
        // Drop the posts already shown before adding the first page
        if (adapter.items.isNotEmpty()) {
            val size = adapter.items.size
            // The count is read before the list is cleared, so the removal notice covers the old
            // rows.
            adapter.items.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        // Clearing first makes this page replace the old list instead of being appended to it.
        adapter.addItems(posts)
    }
}
