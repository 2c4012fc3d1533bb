/*
 * Routes a shared link from the splash screen to the screen it points at, given a share type and a
 * map of string fields. For group, topic, post and article links it reads the "biometric_lock"
 * flag from the "AuthPrefs" preferences. When the flag is set, it wraps the navigation in an
 * action object and hands that to the biometric availability check; otherwise it calls one of the
 * static open methods at once. Each open method builds a two-screen stack with HomeActivity under
 * the target, passes one model object built from the map, and finishes the splash task. Any other
 * share type goes to the home destination.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import biometric.ArticleShareAction;
import app.auth2.BiometricAvailabilityHandler;
import biometric.GroupShareAction;
import biometric.PostShareAction;
import biometric.TopicShareAction;

import app.common.BiometricHelper;
import app.common.ShareType;
import app.common.UtilsKt;

import java.util.HashMap;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareLinkHandler extends Lambda implements Function2 {
    public final SplashScreenActivity activity;

    public ShareLinkHandler(SplashScreenActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ShareType shareType = (ShareType) p0;
        HashMap shareData = (HashMap) p1;
        SplashScreenActivity ctx = this.activity;
        // Stays null unless a lock-protected case sets it, and that decides whether the biometric
        // check below runs.
        Function0<Unit> biometricAction = null;
        switch (shareType) {
            case SHARE_DF_GROUP: {
                // Mode 0 is Context.MODE_PRIVATE; the flag defaults to false, so when no value has
                // been stored the link navigates directly.
                SharedPreferences sharedPref = ctx.getSharedPreferences("AuthPrefs", 0);
                if (sharedPref.getBoolean("biometric_lock", false)) {
                    // Only the activity and map are captured here; nothing navigates in this
                    // branch, and the action is handed to the biometric check below.
                    biometricAction = new GroupShareAction(ctx, shareData);
                } else {
                    navigateToGroup(ctx, shareData);
                }
                break;
            }
            case SHARE_DF_TOPIC: {
                SharedPreferences sharedPref = ctx.getSharedPreferences("AuthPrefs", 0);
                if (sharedPref.getBoolean("biometric_lock", false)) {
                    biometricAction = new TopicShareAction(ctx, shareData);
                } else {
                    openTopic(ctx, shareData);
                }
                break;
            }
            case SHARE_DF_POST: {
                SharedPreferences sharedPref = ctx.getSharedPreferences("AuthPrefs", 0);
                if (sharedPref.getBoolean("biometric_lock", false)) {
                    biometricAction = new PostShareAction(ctx, shareData);
                } else {
                    openPost(ctx, shareData);
                }
                break;
            }
            case SHARE_ARTICLES: {
                SharedPreferences sharedPref = ctx.getSharedPreferences("AuthPrefs", 0);
                if (sharedPref.getBoolean("biometric_lock", false)) {
                    biometricAction = new ArticleShareAction(ctx, shareData);
                } else {
                    openArticle(ctx, shareData);
                }
                break;
            }
            // Share types without their own screen leave biometricAction null and take the normal
            // splash path to home.
            default:
                SplashScreenActivity.SplashDestination.HomeDestination destination = SplashScreenActivity.SplashDestination.HomeDestination.INSTANCE;
                ctx.splashToDestination = destination;
                ctx.checkDomainVerification();
        }

        // With the biometric lock on, the navigation runs through the biometric check
        if (biometricAction != null) {
            BiometricHelper.checkAvailability(ctx, new BiometricAvailabilityHandler(ctx, biometricAction));
        }
        return Unit.INSTANCE;
    }

    public static final void openPost(SplashScreenActivity activity, HashMap<String, String> data) {
        // Index 0 is the bottom of the new back stack and index 1 is the screen shown, so Back
        // from the target lands on HomeActivity.
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(activity, HomeActivity.class);
        Intent intent = new Intent(activity, TopicPostCommentActivity.class);
        Pair[] extras = new Pair[1];
        DiscussionPostItem post = new DiscussionPostItem();
        String postId = data.get("postId");
        // toIntOrNull turns "42" into 42 but turns "4x2" or a missing key into null before
        // intOrZero receives it.
        post.setId(UtilsKt.intOrZero(postId != null ? StringsKt.toIntOrNull(postId) : null));
        // The post title is stored as the item's topic name; missing text fields go through
        // stringOrEmpty.
        post.setTopicName(UtilsKt.stringOrEmpty(data.get("postTitle")));
        post.setGroupName(UtilsKt.stringOrEmpty(data.get("groupName")));
        extras[0] = new Pair<>("bundle_extra_params_post", post);
        intent.putExtras(BundleKt.bundleOf(extras));
        intents[1] = intent;
        // finishAffinity runs after the new activities start and closes the splash screen along
        // with the activities below it in this task that share its affinity, so the task holds
        // only HomeActivity and the target.
        activity.startActivities(intents);
        activity.finishAffinity();
    }

    public static final void openTopic(SplashScreenActivity activity, HashMap<String, String> data) {
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(activity, HomeActivity.class);
        Intent intent = new Intent(activity, GroupDiscussionActivity.class);
        Pair[] extras = new Pair[1];
        GroupTopicItem topic = new GroupTopicItem();
        String topicId = data.get("topicId");
        topic.setId(UtilsKt.intOrZero(topicId != null ? StringsKt.toIntOrNull(topicId) : null));
        topic.setName(UtilsKt.stringOrEmpty(data.get("topicName")));
        topic.setGroupName(UtilsKt.stringOrEmpty(data.get("groupName")));
        topic.setDescription(UtilsKt.stringOrEmpty(data.get("description")));
        topic.setBannerImage(UtilsKt.stringOrEmpty(data.get("bannerImage")));
        String totalPosts = data.get("totalPosts");
        // Counts are parsed the same way as the id; for example "15" gives 15, while "" gives
        // null.
        topic.setPostsCount(UtilsKt.intOrZero(totalPosts != null ? StringsKt.toIntOrNull(totalPosts) : null));
        String memberCount = data.get("memberCount");
        topic.setMembersCount(UtilsKt.intOrZero(memberCount != null ? StringsKt.toIntOrNull(memberCount) : null));
        String following = data.get("ISFOLLOWING");
        // "ISFOLLOWING" is parsed as an integer and stored as the join value; for example "1"
        // gives 1.
        topic.setJoin(UtilsKt.intOrZero(following != null ? StringsKt.toIntOrNull(following) : null));
        extras[0] = new Pair<>("bundle_extra_params_topic", topic);
        intent.putExtras(BundleKt.bundleOf(extras));
        intents[1] = intent;
        activity.startActivities(intents);
        activity.finishAffinity();
    }

    /**
     * Only the article id is carried; the detail screen receives an otherwise empty model under
     * the "item" key.
     */
    public static final void openArticle(SplashScreenActivity activity, HashMap<String, String> data) {
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(activity, HomeActivity.class);
        Intent intent = new Intent(activity, DetailScreenActivity.class);
        Pair[] extras = new Pair[1];
        TimelineResponseDataModel article = new TimelineResponseDataModel();
        String articleId = data.get("articleId");
        Integer id;
        if (articleId != null) {
            id = StringsKt.toIntOrNull(articleId);
        } else {
            id = null;
        }
        // As for the other screens, a link without a numeric "articleId" sets 0.
        article.setId(UtilsKt.intOrZero(id));
        extras[0] = new Pair<>("item", article);
        intent.putExtras(BundleKt.bundleOf(extras));
        intents[1] = intent;
        activity.startActivities(intents);
        activity.finishAffinity();
    }

    /**
     * Group fields come from keys with a "group" prefix, and the name is read from "groupName" as
     * in the other links.
     */
    public static final void navigateToGroup(SplashScreenActivity activity, HashMap<String, String> data) {
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(activity, HomeActivity.class);
        Intent intent = new Intent(activity, GroupTopicActivity.class);
        Pair[] extras = new Pair[1];
        FeaturedGroupItems group = new FeaturedGroupItems();
        String groupId = data.get("groupId");
        group.setId(UtilsKt.intOrZero(groupId != null ? StringsKt.toIntOrNull(groupId) : null));
        group.setName(UtilsKt.stringOrEmpty(data.get("groupName")));
        group.setDescription(UtilsKt.stringOrEmpty(data.get("groupDescription")));
        group.setBannerImage(UtilsKt.stringOrEmpty(data.get("groupBannerImage")));
        String postCount = data.get("groupPostCount");
        group.setPostsCount(UtilsKt.intOrZero(postCount != null ? StringsKt.toIntOrNull(postCount) : null));
        String memberCount = data.get("groupMemberCount");
        group.setMembersCount(UtilsKt.intOrZero(memberCount != null ? StringsKt.toIntOrNull(memberCount) : null));
        // Each target screen gets its model under a different key (post, topic, group or "item"),
        // and each screen must read the matching one.
        extras[0] = new Pair<>("bundle_extra_params_group", group);
        intent.putExtras(BundleKt.bundleOf(extras));
        intents[1] = intent;
        activity.startActivities(intents);
        activity.finishAffinity();
    }
}
