/*
 * Handles the server's reply after a reaction on the post in TopicPostCommentActivity and keeps
 * the post's reaction list in line with the server's. An Error result shows a toast. A Success
 * with status 200 compares the two lists and, when they differ, stores the server's list and calls
 * refreshInlineSection. Other statuses do nothing.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicData;
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ReactionUpdateHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;

    public ReactionUpdateHandler(TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.activity = topicPostCommentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TopicPostCommentActivity topicPostCommentActivity = this.activity;
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(topicPostCommentActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            LikeTopicResponse response = (LikeTopicResponse) ((Result.Success) result).body;
            Integer status = response.getStatus();
            // A null status counts as not 200.
            if (status != null && status.intValue() == 200) {
                DiscussionPostItem discussionPostItem = topicPostCommentActivity.post;
                boolean changed;
                // changed stays false when the post or its current reaction list is null, so such
                // a post never takes the server's reactions here.
                if (discussionPostItem != null) {
                    ArrayList currentReactions = discussionPostItem.getReactions();
                    if (currentReactions != null) {
                        LikeTopicData data = response.getData();
                        ArrayList newReactions;
                        // Missing data, or a null reaction list in the response, is compared as an
                        // empty list.
                        if (data == null || (newReactions = data.getReactions()) == null) {
                            newReactions = new ArrayList<>();
                        }
                        changed = UtilsKt.hasDifferentItems(currentReactions, newReactions);
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                // Only redraw the reactions when the server returned a different set.
                if (changed) {
                    DiscussionPostItem post = topicPostCommentActivity.post;
                    if (post != null) {
                        LikeTopicData data = response.getData();
                        ArrayList<String> reactions;
                        // The same empty-list fallback is stored, so a differing response without
                        // data leaves the post with no reactions.
                        if (data == null || (reactions = data.getReactions()) == null) {
                            reactions = new ArrayList<>();
                        }
                        post.setReactions(reactions);
                    }
                    topicPostCommentActivity.refreshInlineSection();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
