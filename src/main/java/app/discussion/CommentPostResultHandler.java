/*
 * Applies the reply to posting a comment on a discussion topic. The progress indicator is always
 * dismissed; an error result or a non-200 body shows a toast, and a 200 body is completed on the
 * device and shown at once. The returned comment gets tags from the mentions still in the input
 * box, an author built from the signed-in user's id and profile, and a creation time of now in
 * UTC. It then goes to the top of the adapter list, the post's comment count and label are
 * updated, the input is cleared and the screen is marked as changed.
 */
package app.discussion;

import android.widget.LinearLayout;

import app.binding.ArticleDetailViews;
import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.CommentPostResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CommentPostResultHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;

    public CommentPostResultHandler(TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.activity = topicPostCommentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        TopicPostCommentActivity topicPostCommentActivity = this.activity;
        UtilsKt.dismissActivityProgress(topicPostCommentActivity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(topicPostCommentActivity, ((Result.Error) it).message);
        }
        else if (it instanceof Result.Success) {
            CommentPostResponse body = ((CommentPostResponse) ((Result.Success) it).body);
            if (body.getStatus() == 200) {
                ArticleDetailViews articleDetailViews = topicPostCommentActivity.binding;
                if (articleDetailViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mentions are read here, before the input is cleared further down, so this order
                // matters. Each mention becomes a Tag holding the mentioned doctor's id, the
                // mention's start and end offsets, and the new comment's id.
                Iterable<MentionTagEditText.DoctorMention> iterable = (Iterable) articleDetailViews.commentInput.getDoctorMentions();
                ArrayList<Tag> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (MentionTagEditText.DoctorMention doctorMention : iterable) {
                    arrayList.add(new Tag(0, doctorMention.doctor.getId(), doctorMention.range.start, doctorMention.range.end, body.getData().getId()));
                }
                body.getData().setTags(arrayList);
                Integer userId;
                ProfileResponseDataNew profile;
                ProfileResponseDataNew profileForImage;
                // The author comes from local data, not from the server. A user id that does not
                // parse as an integer becomes 0, and a missing profile name or image becomes an
                // empty string.
                body.getData().setAuthor(new Author(
                        (userId = StringsKt.toIntOrNull(topicPostCommentActivity.getApp().getUserId())) != null ? userId.intValue() : 0,
                        0, 1, "", 0,
                        UtilsKt.stringOrEmpty((profile = (ProfileResponseDataNew) topicPostCommentActivity.getApp().getProfileData().getValue()) != null ? profile.getName() : null),
                        UtilsKt.stringOrEmpty((profileForImage = (ProfileResponseDataNew) topicPostCommentActivity.getApp().getProfileData().getValue()) != null ? profileForImage.getProfileImage() : null),
                        0, kotlin.collections.CollectionsKt.emptyList(), "", ""));
                PostCommentsItem data = body.getData();
                Date time = new Date();
                TimeZone utc = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(utc, "getTimeZone(...)");
                // The pattern writes a literal six-digit zero fraction and a literal Z. The time
                // therefore lands on whole seconds, and it is formatted in UTC so that the Z is
                // accurate.
                data.setCreatedAt(UtilsKt.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss'.000000Z'", utc));
                PostCommentsItem data2 = body.getData();
                CommentAdapter adapter = topicPostCommentActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(data2, "item");
                ArrayList<PostCommentsItem> comments = adapter.comments;
                // Both branches leave the new comment at index 0, so it always appears first; the
                // whole list is then redrawn.
                if (!comments.isEmpty()) {
                    comments.add(0, data2);
                }
                else {
                    comments.add(data2);
                }
                adapter.notifyDataSetChanged();
                ArticleDetailViews articleDetailViews2 = topicPostCommentActivity.binding;
                if (articleDetailViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) articleDetailViews2.stateInclude.root).setVisibility(8);
                ArticleDetailViews articleDetailViews3 = topicPostCommentActivity.binding;
                if (articleDetailViews3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                articleDetailViews3.commentsRecycler.setVisibility(0);
                DiscussionPostItem post = topicPostCommentActivity.post;
                if (post != null) {
                    // A null count is treated as 0, so the count becomes at least 1; when there is
                    // no post, nothing is counted.
                    post.setCommentsCount(UtilsKt.intOrZero(post.getCommentsCount()) + 1);
                }
                ArticleDetailViews articleDetailViews4 = topicPostCommentActivity.binding;
                if (articleDetailViews4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int commentsCount;
                int stringRes;
                Object[] array;
                if (topicPostCommentActivity.post != null) {
                    commentsCount = topicPostCommentActivity.post.getCommentsCount();
                }
                else {
                    commentsCount = 0;
                }
                // The singular string is used only when the count is exactly 1. For example, 0
                // becomes 1 and uses feed_comment, while 4 becomes 5 and uses comments. With no
                // post, the count reads as 0 and the plural string is given formatCompactNumber of
                // null.
                if (commentsCount == 1) {
                    DiscussionPostItem currentPost = topicPostCommentActivity.post;
                    array = new Object[] { UtilsKt.formatCompactNumber(currentPost != null ? Integer.valueOf(currentPost.getCommentsCount()) : null) };
                    stringRes = R.string.feed_comment;
                }
                else {
                    DiscussionPostItem currentPost = topicPostCommentActivity.post;
                    array = new Object[] { UtilsKt.formatCompactNumber(currentPost != null ? Integer.valueOf(currentPost.getCommentsCount()) : null) };
                    stringRes = R.string.comments;
                }
                String string = topicPostCommentActivity.getString(stringRes, array);
                // The count label is shown on the view bound as languageButton.
                articleDetailViews4.languageButton.setText(string);
                ArticleDetailViews articleDetailViews5 = topicPostCommentActivity.binding;
                if (articleDetailViews5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                articleDetailViews5.commentInput.setText("");
                // Marks the screen as changed; nothing else in this handler reads the flag.
                topicPostCommentActivity.hasChanges = true;
            }
            else {
                // On any status other than 200, nothing is inserted and the input keeps its text.
                UtilsKt.showActivityToast(topicPostCommentActivity, body.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
