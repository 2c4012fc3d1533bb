package discussion

import kotlinx.coroutines.launch

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity.getDiscussionPostFirstPage].
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.loadGroupFirstPage(
    activity: com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity,
    posts: List<com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem>,
) {
    // The loader is shown whenever the new page is empty, since it replaces the posts shown.
    if (posts.isEmpty()) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // Posting queues these calls on the main thread's message queue, so they run after the
            // current frame's work.
            activity.binding.contentContainer.root.post(LoaderVisibilityRunnable(activity, 0))
            activity.binding.recyclerList.post(BindingVisibilityRunnable(activity, 0))
        }
    } else {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            activity.binding.recyclerList.post(BindingVisibilityRunnable(activity, 1))
            activity.binding.contentContainer.root.post(LoaderVisibilityRunnable(activity, 1))
        }
    }
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        val adapter = activity.postAdapter
        // Drop the posts already shown before adding the first page
        if (adapter.posts.isNotEmpty()) {
            val size = adapter.posts.size
            // The count is read before the list is cleared, so the removal notice covers the old
            // rows.
            adapter.posts.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        // Clearing first makes this page replace the old list instead of being appended to it.
        adapter.addPosts(posts)
    }
}

/** Starts [loadGroupFirstPage] on the default dispatcher for a first page of posts. */
fun launchGroupFirstPage(
    activity: com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity,
    posts: List<com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem>,
) {
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch { loadGroupFirstPage(activity, posts) }
}
