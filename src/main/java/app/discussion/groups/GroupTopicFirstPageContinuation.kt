package app.discussion.groups

import android.view.View
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows either the empty state or the topic list on the main thread, then replaces
 * the adapter's topics with the first page [items].
 */
suspend fun showGroupTopicFirstPage(activity: GroupTopicActivity, items: List<GroupTopicItem>) {
    // Rows already in the adapter are replaced below, so the empty state shows only when
    // the new page is empty.
    val hasVisibleRows = items.size > 0
    if (!hasVisibleRows) {
        withContext(Dispatchers.Main) {
            // Visibility changes are posted to each view's queue, so they run after the current
            // main-thread work.
            activity.binding.emptyState.root.post {
                activity.binding.emptyState.root.visibility = View.VISIBLE
            }
            activity.binding.recyclerView.post {
                activity.binding.recyclerView.visibility = View.GONE
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            activity.binding.recyclerView.post {
                activity.binding.recyclerView.visibility = View.VISIBLE
            }
            activity.binding.emptyState.root.post {
                activity.binding.emptyState.root.visibility = View.GONE
            }
        }
    }

    withContext(Dispatchers.Main) {
        val adapter = activity.adapter
        val topics = adapter.items
        if (topics.isNotEmpty()) {
            // The size is captured before clear(), because afterwards it is 0; for example, 10 old
            // topics give notifyItemRangeRemoved(0, 10).
            val size = topics.size
            topics.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        adapter.addItems(items)
    }
}
