package app.discussion.groups

import androidx.lifecycle.Observer
import app.common.dismissActivityProgress
import app.common.showActivityToast
import app.network.Result
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.entities.discussion.JoinTopicResponse
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity

/**
 * Result of following or unfollowing the topic at position. On status 200 the topic takes the
 * server's join state and member count, and onJoined applies it to the screen.
 */
class GroupTopicInfoHandler(
    private val position: Int,
    private val item: GroupTopicItem,
    private val activity: GroupTopicActivity,
    private val onJoined: (GroupTopicItem, Int) -> Unit,
) : Observer<Result<JoinTopicResponse>> {
    override fun onChanged(value: Result<JoinTopicResponse>) {
        activity.dismissActivityProgress()
        if (value is Result.Error) {
            activity.showActivityToast(value.message)
        } else if (value is Result.Success<*>) {
            val response = value.body as JoinTopicResponse
            if (response.status == 200) {
                item.isJoin = response.data.isJoin
                item.membersCount = response.data.membersCount
                onJoined(item, position)
            } else {
                activity.showActivityToast(response.message)
            }
        }
    }
}
