package com.ixrevio.doctorsapp.ui.discussion.comment

import app.common.showActivityToast
import app.network.Result
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse
import com.ixrevio.doctorsapp.util.reaction.MyReactButton
import discussion.likePost

/**
 * The post's reaction button on the post screen: the post takes the new reaction, its count moves
 * by one between no reaction and one ("unlike"), and the reaction is sent; the server's reaction
 * list then refreshes the icons.
 */
class PostReactionHandler(private val activity: TopicPostCommentActivity) : MyReactButton.OnReactionChangeListener {
    override fun onReactionChange(picked: String?) {
        // The button reports a removed reaction as null; the post and the request carry it as "unlike".
        val reaction = picked ?: "unlike"
        val post = activity.post ?: return
        activity.hasChanges = true
        val liked = reaction != "unlike"
        if (liked && post.isLiked != 1) post.likesCount = post.likesCount + 1
        else if (!liked && post.isLiked == 1) post.likesCount = maxOf(0, post.likesCount - 1)
        post.isLiked = if (liked) 1 else 0
        post.reaction = reaction
        activity.bindReactionCount()
        activity.viewModel.likePost(post.id, activity.getApp().userId, reaction).observe(activity) { result: Result<LikeTopicResponse> ->
            if (result is Result.Error<*>) {
                activity.showActivityToast(result.message)
            } else if (result is Result.Success<*>) {
                val reactions = (result.body as LikeTopicResponse).data?.reactions
                if (reactions != null) {
                    post.reactions = reactions
                    activity.refreshInlineSection()
                }
            }
        }
    }
}
