/*
 * Runs when a comment edit returns CommentData. It copies the trimmed edit-box text into the
 * activity's comment and rebuilds the comment's tags from the doctor mentions in that box. It
 * takes the edit time from the response and sets parsedComment to null. Only after those steps
 * does it call renderComment, so rendering sees the updated text and tags. It finishes by clearing
 * the edit mention controller, if one exists.
 */
package app.article.handlers;

import app.tagging.MentionRange;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import mentiontag.MentionInputController;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles the edited comment result: updates the comment text, its doctor tags and edit time,
 * re-renders the comment and clears the mention controller.
 */
public final class CommentEditResultHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public CommentEditResultHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        CommentData data = (CommentData) it;
        ArticleComments comments = activity.comments;
        // The new text comes from the edit box, not from the response; Kotlin's trim drops leading
        // and trailing whitespace.
        comments.setComment(StringsKt.trim(String.valueOf(activity.binding.edText.getText())).toString());
        Iterable doctorMentions = activity.binding.edText.getDoctorMentions();
        // Presized to the mention count when the mentions form a Collection, otherwise to 10.
        ArrayList list = new ArrayList<>(doctorMentions instanceof Collection ? ((Collection) doctorMentions).size() : 10);
        for (MentionTagEditText.DoctorMention mention : (Iterable<MentionTagEditText.DoctorMention>) doctorMentions) {
            MentionRange range = mention.range;
            // Arguments 0 and 3 take their default values
            // The end index is the mention's last character, one before the range end.
            list.add(new Tags(0, mention.doctor.getId(), range.end - 1, 0, range.start, 9, (DefaultConstructorMarker) null));
        }
        // The old tag list is replaced as a whole with a fresh copy, not merged with it.
        activity.comments.setTags(new ArrayList<>(list));
        activity.comments.setEditedAt(data.getEditedAt());
        activity.comments.setParsedComment(null);
        activity.renderComment();
        MentionInputController mentionHelper = activity.editCommentController;
        // With no controller, only the comment is updated and re-rendered.
        if (mentionHelper != null) {
            mentionHelper.clearText();
        }
        return Unit.INSTANCE;
    }
}
