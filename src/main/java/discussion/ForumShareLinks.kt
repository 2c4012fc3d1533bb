/*
 * Builds short dynamic links for sharing a forum group or topic. Each function assembles a
 * deep-link Uri from the share type and id, then writes a member and post summary with singular or
 * plural labels. It passes both, with the callbacks, to a DynamicLinkBuilder that serves as the
 * init block of shortLinkAsync. A null group or topic still yields a link, with 0 for ids and
 * counts and empty strings for text. The file-wide suppression covers the unchecked cast of that
 * builder to a builder lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package discussion

import android.content.Context
import android.net.Uri
import app.common.DynamicLinkBuilder
import app.common.ShareType
import app.common.intOrZero
import app.common.stringOrEmpty
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem

/** Builds the short share link of a forum group; the link or the error message goes to the callbacks. */
fun Context.createShareLink(group: FeaturedGroupItems?, onSuccess: (Uri) -> Unit, onError: (String) -> Unit) {
    // The group id appears both as a path segment and as the groupId query parameter. A null group
    // or id gives 0 in both places.
    val uri = Uri.parse("https://www.clinic.example/").buildUpon().appendPath("en")
        .appendPath(ShareType.SHARE_DF_GROUP.value)
        .appendPath(group?.id.intOrZero().toString())
        .appendQueryParameter("groupId", group?.id.intOrZero().toString())
        .appendQueryParameter("groupName", group?.name.stringOrEmpty())
        .build()
    // A count of exactly 1 takes the singular string, and any other count, 0 included, takes the
    // plural. For example, 1 member and 12 posts gives "( 1 member, 12 posts )" with the strings'
    // own wording.
    val summary = "( ${group?.membersCount.intOrZero()} ${getString(if (group?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members)}, " +
        "${group?.postsCount.intOrZero()} ${getString(if (group?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post)} )"
    // The lambda cast relies on DynamicLinkBuilder being usable as the DynamicLink.Builder
    // configuration block.
    FirebaseDynamicLinks.getInstance().shortLinkAsync(
        DynamicLinkBuilder(this, uri, group?.name.stringOrEmpty(), group?.bannerImage.stringOrEmpty(), summary, onSuccess, onError, false) as DynamicLink.Builder.() -> Unit
    )
}

/** Builds the short share link of a topic, as the topic screen's share button does. */
fun Context.createTopicShareLink(topic: GroupTopicItem?, onSuccess: (Uri) -> Unit, onError: (String) -> Unit) {
    // Unlike the group link, the topic link carries the whole topic in its query: names,
    // description, counts, banner and the isJoin follow flag. All missing values become 0 or an
    // empty string.
    val uri = Uri.parse("https://www.clinic.example/").buildUpon().appendPath("en")
        .appendPath(ShareType.SHARE_DF_TOPIC.value)
        .appendPath(topic?.id.intOrZero().toString())
        .appendQueryParameter("groupName", topic?.groupName.stringOrEmpty())
        .appendQueryParameter("topicId", topic?.id.intOrZero().toString())
        .appendQueryParameter("topicName", topic?.name.stringOrEmpty())
        .appendQueryParameter("description", topic?.description.stringOrEmpty())
        .appendQueryParameter("memberCount", topic?.membersCount.intOrZero().toString())
        .appendQueryParameter("totalPosts", topic?.postsCount.intOrZero().toString())
        .appendQueryParameter("bannerImage", topic?.bannerImage.stringOrEmpty())
        .appendQueryParameter("ISFOLLOWING", topic?.isJoin.intOrZero().toString())
        .build()
    // Uses the same rule as the group summary: only a count of 1 reads as singular.
    val summary = "( ${topic?.membersCount.intOrZero()} ${getString(if (topic?.membersCount.intOrZero() == 1) R.string.forum_member else R.string.members)}, " +
        "${topic?.postsCount.intOrZero()} ${getString(if (topic?.postsCount.intOrZero() == 1) R.string.forum_post else R.string.post)} )"
    FirebaseDynamicLinks.getInstance().shortLinkAsync(
        DynamicLinkBuilder(this, uri, topic?.name.stringOrEmpty(), topic?.bannerImage.stringOrEmpty(), summary, onSuccess, onError, false) as DynamicLink.Builder.() -> Unit
    )
}
