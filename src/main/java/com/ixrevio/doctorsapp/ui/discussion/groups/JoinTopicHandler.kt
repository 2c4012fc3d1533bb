package com.ixrevio.doctorsapp.ui.discussion.groups

import app.common.formatCompactNumber
import app.common.intOrZero
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem

/**
 * Applies a followed or unfollowed topic to the group screen: its row, the group's member count
 * (one up on follow, one down on unfollow) and the result sent back when the screen closes.
 */
class JoinTopicHandler(
    private val activity: GroupTopicActivity,
    private val topic: GroupTopicItem,
) : (GroupTopicItem, Int) -> Unit {
    override fun invoke(item: GroupTopicItem, position: Int) {
        activity.topicChanged = true
        activity.adapter.notifyItemChanged(position)
        val group = activity.group ?: return
        group.membersCount = if (topic.isJoin == 1) group.membersCount.intOrZero() + 1 else group.membersCount.intOrZero() - 1
        activity.binding.txtFormCounts.text = String.format(
            "( %s %s, %s %s )",
            group.membersCount.formatCompactNumber(),
            activity.getString(if (group.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members),
            group.postsCount.formatCompactNumber(),
            activity.getString(if (group.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post)
        )
    }
}
