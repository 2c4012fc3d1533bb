/*
 * Applies a successful reply edit to the local PostCommentsReply and refreshes its row. It copies
 * the trimmed text and doctor mentions from the activity's input box into the reply and takes the
 * edit time from the server's CommentData. It then clears the parsed comment, notifies the adapter
 * at the stored position and finally clears the input through loadingHelper if an edit session is
 * still active.
 */
package app.discussion.reply;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import databinding.ActivityPostCommentReplyBinding;

import mentiontag.MentionInputController;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyEditSaveHandler extends Lambda implements Function1 {

    public final PostCommentsReply reply;
    public final PostCommentReplyActivity activity;
    public final int position;

    public ReplyEditSaveHandler(int i, PostCommentsReply postCommentsReply, PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.reply = postCommentsReply;
        this.activity = postCommentReplyActivity;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CommentData it = (CommentData) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        ActivityPostCommentReplyBinding screenViews2 = this.activity.binding;
        if (screenViews2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            screenViews2 = null;
        }
        PostCommentsReply postCommentsReply = this.reply;
        // The saved text comes from the input box rather than from CommentData, with leading and
        // trailing whitespace trimmed.
        postCommentsReply.setComment(StringsKt.trim(String.valueOf(((MentionTagEditText) screenViews2.edText).getText())).toString());
        ActivityPostCommentReplyBinding screenViews22 = this.activity.binding;
        if (screenViews22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            screenViews22 = null;
        }
        Iterable<MentionTagEditText.DoctorMention> doctorMentions = ((MentionTagEditText) screenViews22.edText).getDoctorMentions();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(doctorMentions, 10));
        for (MentionTagEditText.DoctorMention doctorMention : doctorMentions) {
            // The last Tag argument is 0 here, whereas new replies pass the reply's id.
            arrayList.add(new Tag(0, doctorMention.doctor.getId(), doctorMention.range.end, doctorMention.range.start, 0));
        }
        // The mapped list is copied into a fresh ArrayList before it is stored on the reply.
        postCommentsReply.setTags(new ArrayList(arrayList));
        this.reply.setEditedAt(it.getEditedAt());
        this.reply.setParsedComment(null);
        RecyclerView.Adapter adapter = this.activity.commentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        // position must be the reply's index in the adapter, since only that row is redrawn.
        adapter.notifyItemChanged(this.position);
        MentionInputController mentionInputController = this.activity.loadingHelper;
        if (mentionInputController != null) {
            // Runs last because it empties the input box; clearing earlier would leave the text
            // and tags above empty.
            mentionInputController.clearText();
        }
        return Unit.INSTANCE;
    }
}
