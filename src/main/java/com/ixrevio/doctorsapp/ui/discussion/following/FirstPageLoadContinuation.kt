/*
 * Toggles the empty state and list views according to whether the incoming page is empty, sets
 * badge counts on topics by matching id, then swaps the adapter's rows for the new page on the
 * main thread. The visibility changes are posted to each view, so they run after the current
 * main-thread work. launchFirstPage starts all of this from non-suspending code.
 */
package com.ixrevio.doctorsapp.ui.discussion.following

import androidx.core.view.isVisible
import app.binding.EmptyStateBinding
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FollowingGroupActivity.loadFirstPage(list: List<GroupTopicItem>) {
        // Checks only the incoming page, since it replaces the rows already shown, so this branch
        // runs whenever the new page is empty.
        if (list.isEmpty()) {
            withContext(Dispatchers.Main) {
                (binding.includedBinding as EmptyStateBinding).root.post {
                    (binding.includedBinding as EmptyStateBinding).root.isVisible = true
                }
                binding.followingList.post {
                    binding.followingList.isVisible = false
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                binding.followingList.post {
                    binding.followingList.isVisible = true
                }
                (binding.includedBinding as EmptyStateBinding).root.post {
                    (binding.includedBinding as EmptyStateBinding).root.isVisible = false
                }
            }
        }

        // Both this loop and the map below set badgeCount; the map also sets 0 for topics with no
        // matching id, so its values are the ones kept.
        for (i in list.indices) {
            for (j in badgeCounts.indices) {
                if (badgeCounts[j].id == list[i].id) {
                    list[i].badgeCount = badgeCounts[j].count
                }
            }
        }
        list.map { topic ->
            topic.badgeCount =
                badgeCounts.find { it.id == topic.id }?.count ?: 0
            topic
        }.also {
            withContext(Dispatchers.Main) {
                with(adapter) {
                    if (items.isNotEmpty()) {
                        // The size is saved before clearing so the removal notice covers the old
                        // rows, e.g. 5 old rows gives notifyItemRangeRemoved(0, 5) before the new
                        // page is added.
                        val n = items.size
                        items.clear()
                        notifyItemRangeRemoved(0, n)
                    }
                    addItems(it)
                }
            }
        }
    }

/** Starts [loadFirstPage] on the default dispatcher for a first page of followed topics. */
fun launchFirstPage(activity: FollowingGroupActivity, list: List<GroupTopicItem>) {
    // Each call creates a fresh scope on the default dispatcher.
    kotlinx.coroutines.CoroutineScope(Dispatchers.Default).launch { activity.loadFirstPage(list) }
}
