package com.ixrevio.doctorsapp.ui.discussion.following

import androidx.core.view.isVisible
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FollowingGroupActivity.loadFirstPage(list: List<GroupTopicItem>) {
        // Counts both the rows already shown and the incoming page, so this branch runs only when
        // both are empty.
        if (adapter.itemCount + list.size == 0) {
            withContext(Dispatchers.Main) {
                binding.includedBinding.root.post {
                    binding.includedBinding.root.isVisible = false
                }
                binding.followingList.post {
                    binding.followingList.setup()
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                binding.followingList.post {
                    binding.followingList.gone()
                }
                binding.includedBinding.root.post {
                    binding.includedBinding.root.isVisible = true
                }
            }
        }

        for (i in list.indices) {
            for (j in badgeCounts.indices) {
                if (badgeCounts[j].id == list[i].id) {
                    list[i].badgeCount = badgeCounts[j].count
                }
            }
        }
        // Overwrites every badgeCount again, so topics whose id has no entry in badgeCounts end
        // with 0.
        list.map { topic ->
            topic.badgeCount =
                badgeCounts.find { it.id == topic.id }?.count ?: 0
            topic
        }.also {
            withContext(Dispatchers.Main) {
                with(adapter) {
                    if (items.isNotEmpty()) {
                        // Size is read before clearing because after clear() it is zero, and the
                        // removal notice must report how many rows went.
                        val n = items.size
                        items.clear()
                        notifyItemRangeRemoved(0, n)
                    }
                    addItems(it)
                }
            }
        }
    }
