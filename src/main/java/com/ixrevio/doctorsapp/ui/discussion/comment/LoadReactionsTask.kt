/*
 * Rebuilds the reactions bar for a post. It filters the shared reaction list down to the types
 * present on the post and hides the bar when none match. Otherwise it adds one icon view per
 * matching reaction and loads each icon with Glide. Views and their layout params are created on
 * the caller's dispatcher, while every change to the bar and every image load is switched to the
 * main thread.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.dp8ToPx
import app.reaction.Reactions
import com.bumptech.glide.Glide
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the icons of the reactions on [item] in the reactions bar, hiding the bar
 * when the post has none.
 */
internal class LoadReactionsTask(
    private val item: DiscussionPostItem,
    private val activity: TopicPostCommentActivity
) {
    suspend fun run() {
        // Icons follow the order of REACTION_LIST, not the order of the post's own reactions.
        val relevantReactions = Reactions.REACTION_LIST.filter { item.reactions.contains(it.type)
        }

        if (relevantReactions.isEmpty()) {
            withContext(Dispatchers.Main) {
                activity.binding.sortBar.visibility = View.GONE
            }
            return
        }

        withContext(Dispatchers.Main) {
            activity.binding.sortBar.visibility = View.VISIBLE
        }

        relevantReactions.forEachIndexed { index, reaction ->
            val imageView = AppCompatImageView(activity)
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            ).apply {
                // Icons after the first overlap the previous one
                if (index > 0) {
                    marginStart = -dp8ToPx(activity)
                }
                imageView.layoutParams = this
            }

            // Each icon switches to the main thread separately, so icons are added one at a time.
            withContext(Dispatchers.Main) {
                activity.binding.sortBar.addView(imageView)
                Glide.with(activity)
                    .load(reaction.iconRes)
                    .into(imageView)
            }
        }
    }
}
