/*
 * Handles a tap on a notification row for NotificationActivity: it marks an unread row as read,
 * then opens a screen chosen by the notification type. Each destination gets only the payload
 * fields its screen needs, packed as intent extras or a bundle, and types not listed show a detail
 * bottom sheet instead. As a Kotlin function reference bound to the activity, it reaches the
 * activity's adapter, markAsRead and openPostDetail through the receiver.
 */
package com.ixrevio.doctorsapp.ui.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentAuthor;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.notification.NotificationData;
import com.ixrevio.doctorsapp.entities.notification.Payload;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import app.common.UtilsKt;

import androidx.core.os.BundleKt;

import notification2.NoOpAction;
import notification2.NotificationBottomSheetDataModel;
import notification2.NotificationDetailBottomSheet;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NotificationClickListener extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 with the activity as receiver; the name and JVM signature describe
     * notificationClicked(int, NotificationData), which the function-reference base class uses for
     * reflection and equality.
     */
    public NotificationClickListener(Object obj) {
        super(2, obj, NotificationActivity.class, "notificationClicked", "notificationClicked(ILcom/ixrevio/doctorsapp/entities/notification/NotificationData;)V", 0);
    }

    @Override
    public final Object invoke(Object position, Object item) {
        // The adapter position is used only to redraw that row.
        int intValue = ((Number) position).intValue();
        NotificationData notificationData = (NotificationData) item;
        Intrinsics.checkNotNullParameter(notificationData, "p1");
        NotificationActivity notificationActivity = (NotificationActivity) this.receiver;
        notificationActivity.getClass();
        // Header rows do nothing when tapped.
        if (notificationData.isHeader()) {
            return Unit.INSTANCE;
        }
        // The row is flagged read and redrawn at once without waiting for the server reply;
        // NoOpAction is passed as the onMarked action.
        if (notificationData.isRead() == 0) {
            notificationActivity.markAsRead(String.valueOf(notificationData.getNotificationId()), NoOpAction.INSTANCE);
            notificationData.setRead(1);
            RecyclerView.Adapter recyclerAdapter = notificationActivity.adapter;
            if (recyclerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            recyclerAdapter.notifyItemChanged(intValue);
        }
        // default sits in the middle, but Java still tries every case label first, so any type not
        // listed opens the bottom sheet.
        switch (String.valueOf(notificationData.getNotificationType())) {
            case "18":
            case "19": {
                Payload payload = notificationData.getPayload();
                Intent intent = new Intent(notificationActivity, (Class<?>) ArticleReplyActivity.class);
                int commentId = UtilsKt.intOrZero(payload.getId());
                int articleId = UtilsKt.intOrZero(payload.getArticleId());
                int likesCount = payload.getLikesCount();
                int repliesCount = payload.getRepliesCount();
                String comment = UtilsKt.stringOrEmpty(payload.getComment());
                // ArticleComments is rebuilt from the payload for the reply screen: comment id and
                // article id go through UtilsKt.intOrZero, the text through stringOrEmpty, the
                // author comes from the payload author with blank or zero filler fields, and the
                // collections start as empty lists.
                intent.putExtra("articleComments", new ArticleComments(articleId, new ArticleCommentAuthor(payload.getAuthor().getUserId(), 0, payload.getAuthor().isDoctor(), payload.getAuthor().getName(), "", "", payload.getAuthor().getUserImage(), 0), comment, payload.getCreatedAt(), "", payload.getReaction(), commentId, 0, likesCount, new java.util.ArrayList<>(), repliesCount, 0, new java.util.ArrayList<>(), new java.util.ArrayList<>()));
                // The article id also travels separately as a string.
                intent.putExtra("articleId", String.valueOf(UtilsKt.intOrZero(Integer.valueOf(payload.getArticleId()))));
                notificationActivity.startActivity(intent);
                break;
            }
            default: {
                FragmentManager supportFragmentManager = notificationActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                String title = notificationData.getTitle();
                // The detail bottom sheet shows title, message, link, link action and image. The
                // sender's name replaces the title when StringsKt.isBlank(title) holds.
                NotificationBottomSheetDataModel notificationBottomSheetDataModel = new NotificationBottomSheetDataModel(StringsKt.isBlank(title) ? notificationData.getFromUserName() : title, notificationData.getMessage(), notificationData.getLink(), notificationData.getLinkAction(), notificationData.getImage());
                NotificationDetailBottomSheet notificationDetailBottomSheet = new NotificationDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putParcelable("notification_detail", notificationBottomSheetDataModel);
                notificationDetailBottomSheet.setArguments(bundle);
                // The tag comes from the shown title; a title of "Update" gives
                // "Update_show_notification_detail".
                notificationDetailBottomSheet.show(supportFragmentManager, notificationBottomSheetDataModel.title + "_show_notification_detail");
                break;
            }
            case "47":
                // The pending sessions screen gets no extras from the notification.
                notificationActivity.startActivity(new Intent(notificationActivity, (Class<?>) PendingSessionsActivity.class));
                break;
            case "49": {
                Intent intent = new Intent(notificationActivity, (Class<?>) GroupDiscussionActivity.class);
                Bundle bundle = new Bundle();
                // Topic fields come straight from the payload; the last GroupTopicItem argument is
                // 0.
                bundle.putParcelable("bundle_extra_params_topic", new GroupTopicItem(notificationData.getPayload().getTopicId(), notificationData.getPayload().getPostImage(), notificationData.getPayload().getGroupName(), notificationData.getPayload().getTopicName(), notificationData.getPayload().getDescription(), notificationData.getPayload().getMemberCount(), notificationData.getPayload().getPostCount(), 0));
                intent.putExtras(bundle);
                notificationActivity.startActivity(intent);
                break;
            }
            case "3":
            case "4":
            case "21":
            case "50":
                // These types all open the post's comment screen through openPostDetail.
                notificationActivity.openPostDetail(notificationData);
                break;
            case "17": {
                Intent intent = new Intent(notificationActivity, (Class<?>) GroupTopicActivity.class);
                Pair[] pairs = new Pair[1];
                FeaturedGroupItems featuredGroupItems = new FeaturedGroupItems();
                // Group id, name and counts come from the payload's group fields.
                featuredGroupItems.setId(notificationData.getPayload().getGroupId());
                featuredGroupItems.setName(notificationData.getPayload().getGroupName());
                featuredGroupItems.setPostsCount(notificationData.getPayload().getGroupPostCount());
                featuredGroupItems.setMembersCount(notificationData.getPayload().getGroupMemberCount());
                pairs[0] = new Pair<>("bundle_extra_params_group", featuredGroupItems);
                intent.putExtras(BundleKt.bundleOf(pairs));
                notificationActivity.startActivity(intent);
                break;
            }
            case "1":
            case "2":
            case "16":
            case "22": {
                Payload payload = notificationData.getPayload();
                Intent intent = new Intent(notificationActivity, (Class<?>) DetailScreenActivity.class);
                // Only the article id is passed, as a string.
                intent.putExtra("articleId", String.valueOf(UtilsKt.intOrZero(Integer.valueOf(payload.getArticleId()))));
                notificationActivity.startActivity(intent);
                break;
            }
            case "5":
            case "6": {
                Intent intent = new Intent(notificationActivity, (Class<?>) PostCommentReplyActivity.class);
                // Two extras: the post with id, title and author, and the comment, whose author
                // also carries the doctor flag; both authors are built from the same payload
                // author.
                Pair[] pairs = new Pair[2];
                DiscussionPostItem discussionPostItem = new DiscussionPostItem();
                discussionPostItem.setId(notificationData.getPayload().getPostId());
                discussionPostItem.setTitle(notificationData.getPayload().getTitle());
                Author postAuthor = new Author();
                postAuthor.setId(notificationData.getPayload().getAuthor().getUserId());
                postAuthor.setName(notificationData.getPayload().getAuthor().getUserName());
                postAuthor.setProfileImage(notificationData.getPayload().getAuthor().getUserImage());
                discussionPostItem.setAuthor(postAuthor);
                pairs[0] = new Pair<>("bundle_extra_params_post", discussionPostItem);
                PostCommentsItem postCommentsItem = new PostCommentsItem();
                postCommentsItem.setId(notificationData.getPayload().getCommentId());
                postCommentsItem.setPostId(notificationData.getPayload().getPostId());
                Author commentAuthor = new Author();
                commentAuthor.setId(notificationData.getPayload().getAuthor().getUserId());
                commentAuthor.setName(notificationData.getPayload().getAuthor().getUserName());
                commentAuthor.setProfileImage(notificationData.getPayload().getAuthor().getUserImage());
                commentAuthor.setDoctor(notificationData.getPayload().getAuthor().isDoctor());
                postCommentsItem.setAuthor(commentAuthor);
                postCommentsItem.setLiked(notificationData.getPayload().isLiked());
                postCommentsItem.setLikesCount(notificationData.getPayload().getLikeCount());
                postCommentsItem.setRepliesCount(notificationData.getPayload().getReplyCount());
                postCommentsItem.setComment(notificationData.getPayload().getComment());
                postCommentsItem.setCreatedAt(notificationData.getPayload().getCreatedAt());
                // The reaction passes through stringOrEmpty before it reaches the comment item.
                postCommentsItem.setReaction(UtilsKt.stringOrEmpty(notificationData.getPayload().getReaction()));
                pairs[1] = new Pair<>("bundle_extra_params_comment", postCommentsItem);
                intent.putExtras(BundleKt.bundleOf(pairs));
                notificationActivity.startActivity(intent);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
