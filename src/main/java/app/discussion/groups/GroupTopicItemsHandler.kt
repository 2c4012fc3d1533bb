package app.discussion.groups

import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the first page of a group's topics and shows it in place of the current list.
 */
class GroupTopicItemsHandler(private val activity: GroupTopicActivity) : (MutableList<GroupTopicItem>) -> Unit {
    override fun invoke(items: MutableList<GroupTopicItem>) {
        CoroutineScope(Dispatchers.Default).launch { showGroupTopicFirstPage(activity, items) }
    }
}
