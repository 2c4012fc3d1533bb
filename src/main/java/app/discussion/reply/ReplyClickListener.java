/*
 * Click listener for the reply screen whose action code picks the target. Action 0 opens
 * TopicPostCommentActivity for the post the comment belongs to, and any other value opens the post
 * author's profile. The post sent along is a new DiscussionPostItem holding only the comment's
 * post id and the group and topic names from the activity's post. For the author, a doctor who is
 * not the current user opens DoctorDetailActivity with the id and name in a Bundle. Any other
 * author, including the current user, gets the patient mini profile when an author exists.
 */
package app.discussion.reply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

public final class ReplyClickListener implements View.OnClickListener {
    public final int action;
    public final PostCommentReplyActivity activity;

    public ReplyClickListener(PostCommentReplyActivity postCommentReplyActivity, int i) {
        this.action = i;
        this.activity = postCommentReplyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        final PostCommentReplyActivity postCommentReplyActivity = this.activity;
        switch (this.action) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postCommentReplyActivity, "this$0");
                Intent intent = new Intent(postCommentReplyActivity, TopicPostCommentActivity.class);
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                // A fresh item is built instead of passing the activity's post, so only id, group
                // name and topic name are set.
                DiscussionPostItem postItem = new DiscussionPostItem();
                PostCommentsItem comment = postCommentReplyActivity.comment;
                // The post id comes from the comment, not from post. A null comment or post passes
                // null to the OrZero and OrEmpty helpers.
                postItem.setId(UtilsKt.intOrZero(comment != null ? Integer.valueOf(comment.getPostId()) : null));
                DiscussionPostItem post = postCommentReplyActivity.post;
                postItem.setGroupName(UtilsKt.stringOrEmpty(post != null ? post.getGroupName() : null));
                DiscussionPostItem post2 = postCommentReplyActivity.post;
                postItem.setTopicName(UtilsKt.stringOrEmpty(post2 != null ? post2.getTopicName() : null));
                pairs[0] = new kotlin.Pair<>("bundle_extra_params_post", postItem);
                intent.putExtras(androidx.core.os.BundleKt.bundleOf(pairs));
                postCommentReplyActivity.startActivity(intent);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postCommentReplyActivity, "this$0");
                DiscussionPostItem post = postCommentReplyActivity.post;
                Author author;
                Integer isDoctor;
                if (post != null && (author = post.getAuthor()) != null) {
                    isDoctor = author.isDoctor();
                } else {
                    isDoctor = null;
                }
                // The author id is turned into a string and compared with the user id string. For
                // example, author 42 and user id "42" match, so the user's own profile goes to the
                // else branch.
                if (UtilsKt.intOrZero(isDoctor) == 1 && !kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(post.getAuthor().getId()),
                        postCommentReplyActivity.getCommentViewModel().getUserId())) {
                    Intent intent = new Intent(postCommentReplyActivity, DoctorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    DiscussionPostItem post2 = postCommentReplyActivity.post;
                    Author author2;
                    Integer authorId;
                    if (post2 != null && (author2 = post2.getAuthor()) != null) {
                        authorId = author2.getId();
                    } else {
                        authorId = null;
                    }
                    // The id and name are read again through null-safe chains and put under
                    // separate keys in a Bundle.
                    bundle.putInt("bundle_extra_params_id", UtilsKt.intOrZero(authorId));
                    DiscussionPostItem post3 = postCommentReplyActivity.post;
                    Author author3;
                    String name;
                    if (post3 != null && (author3 = post3.getAuthor()) != null) {
                        name = author3.getName();
                    } else {
                        name = null;
                    }
                    bundle.putString("bundle_extra_params_name", UtilsKt.stringOrEmpty(name));
                    intent.putExtras(bundle);
                    postCommentReplyActivity.startActivity(intent);
                } else {
                    DiscussionPostItem post2 = postCommentReplyActivity.post;
                    // The mini profile is shown only when both post and author exist; otherwise
                    // the click does nothing.
                    if (post2 != null) {
                        Author author2 = post2.getAuthor();
                        if (author2 != null) {
                            UtilsKt.showPatientMiniProfile(postCommentReplyActivity, String.valueOf(author2.getId()));
                        }
                    }
                }
                return;
            }
        }
    }
}
