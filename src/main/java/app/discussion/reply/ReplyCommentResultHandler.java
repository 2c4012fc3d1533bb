/*
 * Handles the network Result of posting a reply to a comment on PostCommentReplyActivity. A
 * status-200 success completes the returned reply locally with tags from the mentions still in the
 * input box, an author built from the signed-in app profile, and a UTC creation time. It then
 * inserts the reply into the activity's current comment, raises the reply count, reloads the first
 * page of replies through ReplyListUpdateHandler and clears the input. Errors and non-200
 * responses only toast a message, and the progress indicator is dismissed in every case.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.discussion.ReplyCommentResponse;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import app.network.Result;

import databinding.ActivityPostCommentReplyBinding;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyCommentResultHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;

    public ReplyCommentResultHandler(PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        final PostCommentReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) it).message);
        } else if (it instanceof Result.Success) {
            ReplyCommentResponse replyCommentResponse = (ReplyCommentResponse) ((Result.Success) it).body;
            // Any other status toasts the server message and leaves the comment, input and
            // commentUpdated flag untouched.
            if (replyCommentResponse.getStatus() == 200) {
                ActivityPostCommentReplyBinding screenViews2 = activity.binding;
                if (screenViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    screenViews2 = null;
                }
                Iterable<MentionTagEditText.DoctorMention> doctorMentions = ((MentionTagEditText) screenViews2.edText).getDoctorMentions();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(doctorMentions, 10));
                for (MentionTagEditText.DoctorMention doctorMention : doctorMentions) {
                    // Each mention becomes a Tag built from the doctor's id, the range end then
                    // start, and the new reply's id, which ties the tags to this reply; the input
                    // must still hold its text here, so it is cleared only at the end.
                    arrayList.add(new Tag(0, doctorMention.doctor.getId(), doctorMention.range.end, doctorMention.range.start, replyCommentResponse.getData().getId()));
                }
                replyCommentResponse.getData().setTags(arrayList);
                // The new reply is attributed to the signed-in user
                Integer userId;
                ProfileResponseDataNew profile;
                ProfileResponseDataNew profileForImage;
                // The user id goes through toIntOrNull, so "17" gives author id 17 while a
                // non-numeric id gives 0; the name and image are read from the profile LiveData
                // value and passed to stringOrEmpty, which receives null when no profile is
                // loaded.
                replyCommentResponse.getData().setAuthor(new Author((userId = StringsKt.toIntOrNull(activity.getApp().getUserId())) != null ? userId.intValue() : 0, 0, 1, "", 0, UtilsKt.stringOrEmpty((profile = (ProfileResponseDataNew) activity.getApp().getProfileData().getValue()) != null ? profile.getName() : null), UtilsKt.stringOrEmpty((profileForImage = (ProfileResponseDataNew) activity.getApp().getProfileData().getValue()) != null ? profileForImage.getProfileImage() : null), 0, kotlin.collections.CollectionsKt.emptyList(), "", ""));
                PostCommentsReply data = replyCommentResponse.getData();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
                // The time is taken on the device when the response is handled, formatted in UTC,
                // and the fraction is always the literal text .000000Z, so sub-second precision is
                // never recorded.
                data.setCreatedAt(UtilsKt.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss'.000000Z'", timeZone));
                final PostCommentsReply data2 = replyCommentResponse.getData();
                PostCommentsItem postCommentsItem = activity.comment;
                // Gives the comment a non-null replies list so the insertion below always has a
                // list to add to; without a current comment the whole insertion is skipped.
                if (postCommentsItem != null) {
                    ArrayList<PostCommentsReply> replies = postCommentsItem.getReplies();
                    if (replies == null) {
                        replies = new ArrayList<>();
                    }
                    postCommentsItem.setReplies(replies);
                }
                PostCommentsItem postCommentsItem2 = activity.comment;
                Collection existingReplies;
                // Put the reply on top when replies already exist, otherwise append it
                if (UtilsKt.booleanOrFalse(postCommentsItem2 != null && (existingReplies = postCommentsItem2.getReplies()) != null ? Boolean.valueOf(!existingReplies.isEmpty()) : null)) {
                    PostCommentsItem postCommentsItem3 = activity.comment;
                    if (postCommentsItem3 != null) {
                        ArrayList<PostCommentsReply> replies2 = postCommentsItem3.getReplies();
                        if (replies2 != null) {
                            // Index 0 puts the new reply ahead of every earlier one.
                            replies2.add(0, data2);
                        }
                    }
                } else {
                    PostCommentsItem postCommentsItem4 = activity.comment;
                    if (postCommentsItem4 != null) {
                        ArrayList<PostCommentsReply> replies3 = postCommentsItem4.getReplies();
                        if (replies3 != null) {
                            replies3.add(data2);
                        }
                    }
                }
                PostCommentsItem postCommentsItem5 = activity.comment;
                if (postCommentsItem5 != null) {
                    // The count rises by one whichever branch inserted the reply, e.g. 3 becomes
                    // 4.
                    postCommentsItem5.setRepliesCount(UtilsKt.intOrZero(postCommentsItem5.getRepliesCount()) + 1);
                }
                // Requests page 1 of the replies; ReplyListUpdateHandler receives the loaded
                // items.
                activity.loadReplies(1, new ReplyListUpdateHandler(activity));
                ActivityPostCommentReplyBinding screenViews22 = activity.binding;
                if (screenViews22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    screenViews22 = null;
                }
                ((MentionTagEditText) screenViews22.edText).setText("");
                activity.commentUpdated = true;
            } else {
                UtilsKt.showActivityToast(activity, replyCommentResponse.getMessage());
            }
        }

        return Unit.INSTANCE;
    }


}
