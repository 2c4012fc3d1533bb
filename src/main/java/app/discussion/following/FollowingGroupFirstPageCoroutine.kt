/*
 * Refreshes the first page of followed group topics in a forum fragment. On the main thread it
 * shows either the no-data view or the list footer, depending on whether the topic list is empty.
 * It then sets each topic's badge count from the fragment's badge counts. Finally, back on the
 * main thread, it replaces the adapter's items with these topics. The topic objects are changed in
 * place, so the caller's list sees the new counts.
 */
package app.discussion.following

import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowingGroupFirstPageCoroutine(
    private val fragment: GroupForumFragment,
    private val topics: List<GroupTopicItem>
) {

    /** Runs [invoke] on the default dispatcher. */
    fun launch() {
        kotlinx.coroutines.CoroutineScope(Dispatchers.Default).launch { invoke() }
    }

    suspend operator fun invoke() {

        val newTopics = topics


        // Nothing to show at all: switch to the empty view, otherwise to the list
        if (newTopics.isEmpty()) {
            // Posting queues each view change to run after this block returns, not immediately.
            withContext(Dispatchers.Main) {
                (fragment.binding.includedBinding as app.binding.EmptyStateBinding).root.post(
                    GroupForumFragment.AddNoDataFooter(fragment)
                )

                fragment.binding.followingList.post(
                    GroupForumFragment.RemoveFooter(fragment)
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.binding.followingList.post(
                    GroupForumFragment.AddFooter(fragment)
                )


                (fragment.binding.includedBinding as app.binding.EmptyStateBinding).root.post(
                    GroupForumFragment.RemoveNoDataFooter(fragment)
                )
            }
        }


        for (i in newTopics.indices) {
            for (j in fragment.badgeCounts.indices) {
                if (fragment.badgeCounts[j].topicId == newTopics[i].id) newTopics[i].badgeCount =
                    fragment.badgeCounts[j].count
            }
        }


        // Each topic takes the count of the first badge entry with its id, or 0 when none matches.
        val list = newTopics.map { topicItem ->
            topicItem.badgeCount =
                fragment.badgeCounts.find { it.topicId == topicItem.id }?.count ?: 0
            topicItem
        }
        withContext(Dispatchers.Main) {
            val adapter = fragment.adapter
            if (adapter.items.isNotEmpty()) {
                // The size is read before clearing so the removal notice covers every old row; 5
                // items give the range 0 to 4.
                val size = adapter.items.size

                adapter.items.clear()

                adapter.notifyItemRangeRemoved(0, size)


            }
            adapter.addItems(list)

        }
    }

}
