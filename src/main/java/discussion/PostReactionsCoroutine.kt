/*
 * Fills a post row's reaction strip. It keeps the known reactions that appear on the post, shows
 * or hides the strip, adds one overlapping icon view per reaction and loads each icon with Glide.
 * View changes run on the main dispatcher, and RefreshReactionsBlock wraps the work as a suspend
 * lambda for the adapter.
 */
package discussion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.dp8ToPx
import app.reaction.Reactions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.bumptech.glide.Glide
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostReactionsCoroutine(
    private val item: DiscussionPostItem,
    private val holder: DiscussionPostsAdapter.ViewHolder,
    private val context: Context
) {
    suspend fun run() {
        // The order follows REACTION_LIST rather than the post's own list, and a type repeated on
        // the post still yields one icon.
        val reactions = Reactions.REACTION_LIST.filter { i -> item.reactions.any { it == i.type } }
        if (reactions.isEmpty()) {
            withContext(Dispatchers.Main) {
                holder.binding.llReactions.visibility = View.GONE
            }
            // With no matching reactions the strip is hidden and no views are added.
            return
        } else {
            withContext(Dispatchers.Main) {
                holder.binding.llReactions.visibility = View.VISIBLE
            }
        }
        reactions.forEachIndexed { index, reaction ->
            val imageView = AppCompatImageView(context)
            val layoutParam = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (index > 0) {
                // Each icon after the first gets a negative start margin of 8dp, so it overlaps
                // the one before it.
                layoutParam.marginStart = -dp8ToPx(context)
            }
            imageView.layoutParams = layoutParam
            // Only adding the view and starting the image load need the main thread; creating the
            // view and its layout params is done on the calling context.
            withContext(Dispatchers.Main) {
                holder.binding.llReactions.addView(imageView)
                Glide.with(context).load(reaction.iconRes).into(imageView)
            }
        }
    }
}

/** Coroutine body of the adapter's "reaction" payload: reloads the reaction icons of one row. */
class RefreshReactionsBlock(
    private val item: DiscussionPostItem,
    private val holder: DiscussionPostsAdapter.ViewHolder,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh PostReactionsCoroutine and runs it in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = PostReactionsCoroutine(item, holder, context).run()
}
