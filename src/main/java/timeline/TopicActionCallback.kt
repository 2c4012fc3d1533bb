package timeline

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs after the topic at position was followed (follow true) or unfollowed: its row is redrawn
 * from the updated item.
 */
class TopicActionCallback(
    val follow: Boolean,
    val position: Int,
    val action: Any?,
    val topicId: Int,
    val holder: RecyclerView.ViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.bindingAdapter?.notifyItemChanged(position)
    }
}
