package app.discussion.posts

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity
import discussion.ItemsListHandler

/** A refreshed first page of a group's posts, handed to the activity's own list handler. */
class PostsRefreshHandler(activity: GroupDiscussionActivity) :
    (List<DiscussionPostItem>) -> Unit by ItemsListHandler(activity)
