package app.discussion.groups

import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.ui.discussion.groups.ExploreGroupsActivity

/** A page of groups from a search, shown in place of the current list. */
class ExploreGroupsItemsHandler(private val activity: ExploreGroupsActivity) : (List<FeaturedGroupItems>) -> Unit {
    override fun invoke(items: List<FeaturedGroupItems>) = activity.setGroups(items)
}
