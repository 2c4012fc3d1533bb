/*
 * Applies a successful comment edit to the local list. It copies the trimmed editor text and the
 * editor's doctor mentions into the PostCommentsItem and takes only the edit time from the
 * returned CommentData. Then it redraws the row at position and clears the mention input. Because
 * text and tags come from the editor rather than from the result, the editor must still hold the
 * edited content when this runs.
 */
package app.discussion.reply;

import databinding.ActivityPostCommentReplyBinding;

import app.discussion.CommentAdapter;

import app.tagging.MentionRange;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import java.util.ArrayList;

import mentiontag.MentionInputController;

public final class UpdateCommentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PostCommentsItem item;
    public final PostCommentReplyActivity activity;
    public final int position;

    public UpdateCommentLambda(int i, PostCommentsItem postCommentsItem, PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.item = postCommentsItem;
        this.activity = postCommentReplyActivity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentData editedComment = (CommentData) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editedComment, "it");
        PostCommentReplyActivity activity = this.activity;
        ActivityPostCommentReplyBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // String.valueOf turns a null Editable into "null". Trimming keeps surrounding whitespace
        // out of the stored comment.
        String text = kotlin.text.StringsKt.trim(String.valueOf(((MentionTagEditText) binding.edText).getText())).toString();
        PostCommentsItem item = this.item;
        item.setComment(text);
        ActivityPostCommentReplyBinding binding2 = activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ArrayList<MentionTagEditText.DoctorMention> mentions = ((MentionTagEditText) binding2.edText).getDoctorMentions();
        // The list is sized to the mention count, or 10 when the iterable is not a Collection.
        ArrayList<Tag> tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mentions, 10));
        for (MentionTagEditText.DoctorMention mention : mentions) {
            int doctorId = mention.doctor.getId();
            MentionRange range = mention.range;
            int end = range.end;
            int start = range.start;
            // Each mention becomes one Tag with its doctor id and its start and end offsets in the
            // text; the first and last arguments are 0.
            tags.add(new Tag(0, doctorId, start, end, 0));
        }
        // A new ArrayList copy is stored, so the item does not share the temporary list built
        // above.
        item.setTags(new ArrayList<>(tags));
        item.setParsedComment(null);
        item.setEditedAt(editedComment.getEditedAt());
        CommentAdapter adapter = activity.commentAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only the edited row is rebound.
        adapter.notifyItemChanged(this.position);
        MentionInputController helper = activity.loadingHelper;
        if (helper != null) {
            // Clearing comes after the text and mentions have been copied, so the stored item is
            // unaffected.
            helper.clearText();
        }
        return kotlin.Unit.INSTANCE;
    }
}
