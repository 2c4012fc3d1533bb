/*
 * Turns an incoming link Uri into a screen launch. route gathers the query parameters, picks a
 * ShareType by searching the whole Uri text, and fills a new entity from the parameters. It then
 * puts that entity in the Intent extras under a fixed key and starts the screen with the Context
 * passed to route. Article links without a numeric id, and links of no known type, go to
 * openFallbackLink, which opens the constructor's link in a Custom Tab using the constructor's
 * Context.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;

import app.common.ShareType;
import app.common.UtilsKt;

import java.util.HashMap;
import java.util.Objects;

import androidx.core.os.BundleKt;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class DeepLinkRouter {
    /**
     * Used only by openFallbackLink; route starts its activities with its own context parameter
     * instead.
     */
    public final Context context;
    /**
     * The address the fallback opens; it is parsed only when openFallbackLink runs.
     */
    public final String link;

    public DeepLinkRouter(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    /**
     * data must be non-null, since its query names are read at once.
     */
    public final void route(Context context, Uri data) {

        // Only pairs whose name and value are both non-empty are kept, and for a repeated name
        // getQueryParameter gives the first value. Example: ?groupId=&groupName=Cardio leaves just
        // groupName.
        HashMap<String, String> params = new HashMap<>();
        Iterable<String> queryParameterNames = data.getQueryParameterNames();
        if (queryParameterNames != null) {
            for (String it : queryParameterNames) {
                if (it != null && !it.isEmpty()) {
                    String value = data.getQueryParameter(it);
                    if (value != null && !value.isEmpty()) {
                        params.put(it, String.valueOf(data.getQueryParameter(it)));
                    }
                }
            }
        }

        // The checks run in this order and the first hit wins, so a Uri whose text contains both
        // the group and the topic values is routed as a group. Matching is a case-sensitive
        // substring test on the full Uri, not on its path alone.
        ShareType linkType;
        if (UtilsKt.booleanOrFalse(StringsKt.contains(data.toString(), ShareType.SHARE_DF_GROUP.getValue(), false))) {
            linkType = ShareType.SHARE_DF_GROUP;
        } else if (UtilsKt.booleanOrFalse(StringsKt.contains(data.toString(), ShareType.SHARE_DF_TOPIC.getValue(), false))) {
            linkType = ShareType.SHARE_DF_TOPIC;
        } else if (UtilsKt.booleanOrFalse(StringsKt.contains(data.toString(), ShareType.SHARE_DF_POST.getValue(), false))) {
            linkType = ShareType.SHARE_DF_POST;
        } else if (UtilsKt.booleanOrFalse(StringsKt.contains(data.toString(), ShareType.SHARE_ARTICLES.getValue(), false))) {
            linkType = ShareType.SHARE_ARTICLES;
        } else {
            linkType = ShareType.SHARE_NONE;
        }

        Intent intent;

        switch (linkType) {
            case SHARE_DF_GROUP: {

                intent = new Intent(context, GroupTopicActivity.class);
                FeaturedGroupItems group = new FeaturedGroupItems();
                String groupId = params.get("groupId");
                // toIntOrNull gives null for a missing, non-numeric or out-of-range value. For
                // example, groupId=12 yields 12, but groupId=abc or groupId=99999999999 passes
                // null to intOrZero.
                group.setId(UtilsKt.intOrZero(groupId != null ? StringsKt.toIntOrNull(groupId) : null));
                group.setName(UtilsKt.stringOrEmpty(params.get("groupName")));
                group.setDescription(UtilsKt.stringOrEmpty(params.get("groupDescription")));
                group.setBannerImage(UtilsKt.stringOrEmpty(params.get("groupBannerImage")));
                String postCount = params.get("groupPostCount");
                group.setPostsCount(UtilsKt.intOrZero(postCount != null ? StringsKt.toIntOrNull(postCount) : null));
                String memberCount = params.get("groupMemberCount");
                group.setMembersCount(UtilsKt.intOrZero(memberCount != null ? StringsKt.toIntOrNull(memberCount) : null));
                // The group travels only under this key, so any reader of the extras must use the
                // same string.
                intent.putExtras(
                        BundleKt.bundleOf(new kotlin.Pair[]{
                                new kotlin.Pair<>("bundle_extra_params_group", group)
                        })
                );
                context.startActivity(intent);
                break;
            }

            case SHARE_DF_TOPIC: {

                // Same pattern as the group case, but with the topic's own parameter names.
                // Lookups are case-sensitive, so the flag must arrive as ISFOLLOWING.
                intent = new Intent(context, GroupDiscussionActivity.class);
                GroupTopicItem topic = new GroupTopicItem();
                String topicId = params.get("topicId");
                topic.setId(UtilsKt.intOrZero(topicId != null ? StringsKt.toIntOrNull(topicId) : null));
                topic.setName(UtilsKt.stringOrEmpty(params.get("topicName")));
                topic.setGroupName(UtilsKt.stringOrEmpty(params.get("groupName")));
                topic.setDescription(UtilsKt.stringOrEmpty(params.get("description")));
                topic.setBannerImage(UtilsKt.stringOrEmpty(params.get("bannerImage")));
                String totalPosts = params.get("totalPosts");
                topic.setPostsCount(UtilsKt.intOrZero(totalPosts != null ? StringsKt.toIntOrNull(totalPosts) : null));
                String memberCount = params.get("memberCount");
                topic.setMembersCount(UtilsKt.intOrZero(memberCount != null ? StringsKt.toIntOrNull(memberCount) : null));
                String following = params.get("ISFOLLOWING");
                // The flag is parsed as a number: ISFOLLOWING=1 stores 1, while a value such as
                // true is not numeric and passes null to intOrZero.
                topic.setJoin(UtilsKt.intOrZero(following != null ? StringsKt.toIntOrNull(following) : null));
                intent.putExtras(
                        BundleKt.bundleOf(new kotlin.Pair[]{
                                new kotlin.Pair<>("bundle_extra_params_topic", topic)
                        })
                );
                context.startActivity(intent);
                break;
            }

            case SHARE_DF_POST: {

                intent = new Intent(context, TopicPostCommentActivity.class);
                // A post link fills only the id, title and group name; every other field stays as
                // the new object has it.
                DiscussionPostItem post = new DiscussionPostItem();
                String postId = params.get("postId");
                post.setId(UtilsKt.intOrZero(postId != null ? StringsKt.toIntOrNull(postId) : null));
                // The post title is stored through setTopicName.
                post.setTopicName(UtilsKt.stringOrEmpty(params.get("postTitle")));
                post.setGroupName(UtilsKt.stringOrEmpty(params.get("groupName")));
                intent.putExtras(
                        BundleKt.bundleOf(new kotlin.Pair[]{
                                new kotlin.Pair<>("bundle_extra_params_post", post)
                        })
                );
                context.startActivity(intent);
                break;
            }

            case SHARE_ARTICLES: {
                intent = new Intent(context, DetailScreenActivity.class);
                TimelineResponseDataModel article = new TimelineResponseDataModel();
                String articleId = params.get("articleId");
                Integer id = articleId != null ? StringsKt.toIntOrNull(articleId) : null;
                // If articleId is absent or not a number, id is null and the fallback link opens
                // instead of the article screen.
                if (id == null) {
                    openFallbackLink();
                    break;
                }
                // id is known to be non-null here, so this check never fails.
                article.setId(Objects.requireNonNull(id));
                // The article travels under the plain key item.
                intent.putExtras(
                        BundleKt.bundleOf(new kotlin.Pair[]{
                                new kotlin.Pair<>("item", article)
                        })
                );

                context.startActivity(intent);
                break;
            }

            default: {
                // Reached for SHARE_NONE, when none of the four share values occurs in the Uri
                // text.
                openFallbackLink();
                break;
            }
        }
    }

    /**
     * Builds a default Custom Tabs intent and opens link with the field context. Any exception
     * while parsing or launching is printed and swallowed, so callers never see a failure.
     */
    public final void openFallbackLink() {
        try {
            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
