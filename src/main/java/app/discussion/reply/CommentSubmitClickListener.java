/*
 * Click listener for the reply screen whose action code selects the behaviour: 0 submits a reply,
 * and any other value clears the mention input text. Submitting first requires non-empty trimmed
 * editor text. Only when no loadingHelper is present does it read the comment id, text, user id
 * and doctor mentions, show progress, call prepareForReply and start AddReplyCoroutine through
 * forumLiveData. The resulting LiveData is observed with the activity as lifecycle owner, and
 * ReplyCommentResultHandler handles the result.
 */
package app.discussion.reply;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LiveData;

import databinding.ActivityPostCommentReplyBinding;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity.FunctionObserver;

import discussion.AddReplyCoroutine;

import java.util.ArrayList;

import mentiontag.MentionInputController;

public final class CommentSubmitClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, so one class serves both actions.
     */
    public final int action;
    public final PostCommentReplyActivity activity;

    public CommentSubmitClickListener(PostCommentReplyActivity postCommentReplyActivity, int i) {
        this.action = i;
        this.activity = postCommentReplyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PostCommentReplyActivity postCommentReplyActivity = this.activity;
        switch (this.action) {
            case 0: {
                boolean z = false;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postCommentReplyActivity, "this$0");
                ActivityPostCommentReplyBinding screenViews2 = postCommentReplyActivity.binding;
                // binding is late-initialized; a click before it is set throws
                // UninitializedPropertyAccessException naming "binding".
                if (screenViews2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editableText = ((MentionTagEditText) screenViews2.edText).getText();
                // Text that is only whitespace, such as three spaces, trims to length 0 and gets
                // the "please enter text" toast.
                if (UtilsKt.trimOrEmpty(editableText).length() == 0) {
                    z = true;
                }
                if (z) {
                    String string = postCommentReplyActivity.getString(R.string.please_enter_text);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UtilsKt.showActivityToast(postCommentReplyActivity, string);
                    return;
                }

                MentionInputController helper = postCommentReplyActivity.loadingHelper;
                // When a loadingHelper exists, the click only dismisses it and returns without
                // sending anything. The reply is sent only when this field is null.
                if (helper != null) {
                    helper.dismiss();
                    return;
                }
                PostCommentsItem commentItem = postCommentReplyActivity.comment;
                // The id is the comment's numeric id as a string. A null comment passes null to
                // intOrZero instead of calling getId.
                String id = String.valueOf(UtilsKt.intOrZero(commentItem != null ? Integer.valueOf(commentItem.getId()) : null));
                ActivityPostCommentReplyBinding binding = postCommentReplyActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable = ((MentionTagEditText) binding.edText).getText();
                // The text is read again and trimmed, so surrounding whitespace is not sent.
                // Converting it to a String fixes its value before prepareForReply runs.
                String comment = UtilsKt.trimOrEmpty(editable).toString();
                // Progress is shown before the request starts; ReplyCommentResultHandler receives
                // the outcome.
                UtilsKt.showActivityProgress(postCommentReplyActivity);
                postCommentReplyActivity.prepareForReply();
                String userId = postCommentReplyActivity.getCommentViewModel().getUserId();
                ActivityPostCommentReplyBinding binding2 = postCommentReplyActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mentions are read after prepareForReply, unlike the text, which was captured
                // before it.
                ArrayList<MentionTagEditText.DoctorMention> mentions = ((MentionTagEditText) binding2.edText).getDoctorMentions();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "commentId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mentions, "mentions");
                LiveData liveData = discussion.DiscussionViewModelCallsKt.forumLiveData(new AddReplyCoroutine(id, userId, comment, mentions));
                ReplyCommentResultHandler replyCommentResultHandler = new ReplyCommentResultHandler(postCommentReplyActivity);
                // The observer is bound to the activity's lifecycle. Each click creates a new
                // LiveData and observer.
                liveData.observe(postCommentReplyActivity, new FunctionObserver(replyCommentResultHandler));
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postCommentReplyActivity, "this$0");
                // With no controller present, a non-zero action click does nothing.
                MentionInputController helper = postCommentReplyActivity.loadingHelper;
                if (helper != null) {
                    helper.clearText();
                }
                return;
            }
        }
    }
}
