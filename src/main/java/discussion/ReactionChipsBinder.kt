/*
 * Shows a post's reactions in a list row as a strip of overlapping icons. Only entries of
 * Reactions.REACTION_LIST whose type the post contains are kept, so the icons follow that list's
 * order rather than the post's. If none match, the strip is hidden. The icon views are built on
 * the caller's dispatcher. Changing visibility, adding views and starting Glide loads all switch
 * to the main thread. BindReactionsBlock wraps the binder as a suspend function that takes a
 * scope.
 */
package discussion

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import app.common.dp8ToPx
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import app.reaction.Reactions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReactionChipsBinder(
    private val item: DiscussionPostItem, private val holder: DiscussionPostsAdapter.ViewHolder, private val context: Context
) {
    suspend fun bind() {
        val attachedReactions = Reactions.REACTION_LIST
            .filter { item.reactions.contains(it.type) }

        if (attachedReactions.isEmpty()) {
            withContext(Main) { holder.binding.llReactions.visibility = View.GONE }
            return
        } else withContext(Main) { holder.binding.llReactions.visibility = View.VISIBLE }

        attachedReactions.forEachIndexed { index, reaction ->
            val chip = AppCompatImageView(context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT
                ).apply {
                    // every icon after the first overlaps the previous one
                    if (index > 0) marginStart = -dp8ToPx(context)
                }
            }

            // Adding the view and starting the image load both touch the view hierarchy, so they
            // run on Main.
            withContext(Main) {
                holder.binding.llReactions.addView(chip)

                Glide.with(context)
                    .load(reaction.iconRes)
                    .into(chip)
            }
        }
    }
}

/** Coroutine body of a full row bind: adds the post's reaction icons. */
class BindReactionsBlock(
    private val item: DiscussionPostItem,
    private val holder: DiscussionPostsAdapter.ViewHolder,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. Each call builds a new binder and binds it.
     */
    override suspend fun invoke(scope: CoroutineScope) = ReactionChipsBinder(item, holder, context).bind()
}
