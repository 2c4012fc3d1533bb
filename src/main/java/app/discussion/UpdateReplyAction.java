/*
 * Applies a successful reply edit to the local PostCommentsReply. It copies the trimmed text and
 * doctor mentions from the activity's comment input into the reply, takes editedAt from the
 * server's CommentData, and resets parsedComment. The row at position is then rebound, and the
 * input cleared through shareHelper when one is present. Reading the input has to come before
 * clearText, since clearing first would save empty text and no tags.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.binding.ArticleDetailViews;
import mentiontag.MentionInputController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UpdateReplyAction extends Lambda<Unit> implements Function1<CommentData, Unit> {
    public final PostCommentsReply reply;
    public final TopicPostCommentActivity activity;
    /**
     * Adapter position of the row that contains this reply, passed to notifyItemChanged.
     */
    public final int position;

    public UpdateReplyAction(int i, PostCommentsReply postCommentsReply, TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.reply = postCommentsReply;
        this.activity = topicPostCommentActivity;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CommentData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ArticleDetailViews binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The stored text is trimmed at both ends, so " ok " becomes "ok".
        this.reply.setComment(StringsKt.trim(String.valueOf(binding.commentInput.getText())).toString());
        PostCommentsReply postCommentsReply = this.reply;
        ArticleDetailViews binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Iterable<MentionTagEditText.DoctorMention> doctorMentions = binding2.commentInput.getDoctorMentions();
        // Sized to the mention count for a Collection, else to a default of 10.
        ArrayList<Tag> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(doctorMentions, 10));
        for (MentionTagEditText.DoctorMention doctorMention : doctorMentions) {
            // Each mention's doctor id and the start and end of its text range go into a new Tag;
            // a mention spanning 0 to 5 yields start 0 and end 5.
            arrayList.add(new Tag(0, doctorMention.doctor.getId(), doctorMention.range.start, doctorMention.range.end, 0));
        }
        // The reply gets a fresh ArrayList copy of the tags built above.
        postCommentsReply.setTags(new ArrayList<>(arrayList));
        this.reply.setEditedAt(it.getEditedAt());
        // Resetting parsedComment to null discards any value derived from the old reply text.
        this.reply.setParsedComment(null);
        CommentAdapter commentAdapter = this.activity.adapter;
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The parent row is rebound only after the reply object is fully updated.
        commentAdapter.notifyItemChanged(this.position);
        MentionInputController mentionInputController = this.activity.shareHelper;
        // No clearText call happens if the edit handler has already set shareHelper to null.
        if (mentionInputController != null) {
            mentionInputController.clearText();
        }
        return Unit.INSTANCE;
    }
}
