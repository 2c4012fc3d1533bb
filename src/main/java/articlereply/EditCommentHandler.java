/*
 * Handles MentionInputEvent values from the edit flow. ClearText drops
 * activity.editCommentController and swaps the cancel icon and edit layer back for the send icon.
 * DismissRequest captures the trimmed text and the mention list, then calls showActivityProgress
 * and CommentViewModel.updateComment, observing the result with the activity. On status 200 the
 * activity's local comment is rewritten, redrawn, and clearText is called on the controller if one
 * is still set. Any other event falls through and only returns Unit.
 */
package articlereply;

import android.view.View;

import app.common.UtilsKt;
import app.network.Result;
import app.tagging.MentionRange;
import app.timeline.CommentViewModel;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity$n;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import mentiontag.MentionInputEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Events of the comment edit: ClearText leaves edit mode, DismissRequest saves the edited comment.
 */
public final class EditCommentHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public EditCommentHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleReplyActivity activity = this.activity;
        // Events are compared with equals against the singleton INSTANCE objects.
        if (Intrinsics.areEqual(o, MentionInputEvent.ClearText.INSTANCE)) {
            // Nulling the controller is what the send and cancel listeners check, so after this a
            // send posts a new reply instead of saving an edit.
            activity.editCommentController = null;
            activity.binding.vEditCommentLayer.setVisibility(View.GONE);
            activity.binding.ivCancelEdit.setVisibility(View.GONE);
            activity.binding.ivSend.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(o, MentionInputEvent.DismissRequest.INSTANCE)) {
            // The trimmed text is captured as a String here. The value saved locally on success is
            // therefore the one that was sent, not whatever the field holds when the response
            // arrives.
            String comment = StringsKt.trim((CharSequence) String.valueOf(activity.binding.edText.getText())).toString();
            ArrayList<MentionTagEditText.DoctorMention> mentions = activity.binding.edText.getDoctorMentions();
            UtilsKt.showActivityProgress(activity);
            // Called for each result the observed value delivers. Progress is dismissed first, so
            // it ends on Error and Success alike.
            Function1<Object, Unit> onResult = result -> {
                UtilsKt.dismissActivityProgress(activity);
                if (result instanceof Result.Error) {
                    UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    EditCommentResponse response = (EditCommentResponse) ((Result.Success) result).body;
                    if (response.getStatus() == 200) {
                        // Each mention becomes a Tags entry. For a mention with start 4 and end 9,
                        // the tag gets 4 as its start and 8 as its end. The doctor id goes in both
                        // id positions, and the first value is 0.
                        ArrayList<Tags> tags = new ArrayList<>();
                        for (MentionTagEditText.DoctorMention mention : mentions) {
                            MentionRange range = mention.range;
                            // The end index is stored inclusive, the way the reply screen reads tags back.
                            tags.add(new Tags(0, mention.doctor.getId(), range.end - 1, mention.doctor.getId(), range.start));
                        }
                        activity.articleComments.setComment(comment);
                        activity.articleComments.setTags(tags);
                        activity.articleComments.setEditedAt(response.getCommentData().getEditedAt());
                        // Cleared before setCommentText redraws, so the comment keeps no parsed
                        // form of the old text.
                        activity.articleComments.setParsedComment(null);
                        activity.setCommentText();
                        // The edit may already have ended by the time the result arrives, so the
                        // controller can be null here.
                        if (activity.editCommentController != null) {
                            activity.editCommentController.clearText();
                        }
                    } else {
                        UtilsKt.showActivityToast(activity, response.getMessage());
                    }
                }
                return Unit.INSTANCE;
            };
            // The comment id is sent as its decimal string, together with the captured text and
            // the mention list.
            CommentViewModel.updateComment(activity.articleId, String.valueOf(activity.articleComments.getId()), comment, mentions)
                    .observe(activity, new ArticleReplyActivity$n(onResult));
        }
        return Unit.INSTANCE;
    }
}
