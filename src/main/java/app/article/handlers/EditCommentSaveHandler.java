/*
 * Applies a saved edit to a reply on the reply screen once the edit request returns CommentData.
 * It copies the trimmed editor text and the editor's doctor mentions into the reply, takes the
 * edit time from the response, rebinds the reply's row, and then clears the edit controller's text
 * if a controller is still set. EditModeHandler creates this handler when the editor asks to
 * dismiss edit mode.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityArticleReplyBinding;
import app.tagging.MentionRange;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import mentiontag.MentionInputController;

import java.util.ArrayList;

public final class EditCommentSaveHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleReply reply;
    public final ArticleReplyActivity activity;
    public final int position;

    @Override
    public final Object invoke(Object o) {
        // The response is used only for its edited time; the text and tags come from the editor,
        // not from the server.
        CommentData data = (CommentData) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "it");
        ArticleReplyActivity activity = this.activity;
        ActivityArticleReplyBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Leading and trailing whitespace is trimmed, so the stored comment can be shorter than
        // what the editor shows.
        String comment = kotlin.text.StringsKt.trim(String.valueOf(binding.edText.getText())).toString();
        ArticleReply reply = this.reply;
        reply.setComment(comment);
        binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Iterable<MentionTagEditText.DoctorMention> doctorMentions = binding.edText.getDoctorMentions();
        // Presized from the mention count, or 10 when the size is unknown.
        ArrayList<Tags> tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(doctorMentions, 10));
        for (MentionTagEditText.DoctorMention doctorMention : doctorMentions) {
            MentionRange range = doctorMention.range;
            // Parameters flagged in the mask 9 take their default values
            // The tag's end index is the mention's last character, one before the range end, as
            // the edit request sends it.
            tags.add(new Tags(0, doctorMention.doctor.getId(), range.end - 1, 0, range.start, 9, (kotlin.jvm.internal.DefaultConstructorMarker) null));
        }
        // The tags are copied into a new list before they are set on the reply.
        reply.setTags(new ArrayList<>(tags));
        reply.setEditedAt(data.getEditedAt());
        // The parsed form is cleared because it was built from the old text and tags.
        reply.setParsedComment(null);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyItemChanged(position);
        // The controller may already be null, for example after a clear event, and then there is
        // nothing to reset.
        MentionInputController helper = activity.editCommentController;
        if (helper != null) {
            helper.clearText();
        }
        return kotlin.Unit.INSTANCE;
    }

    public EditCommentSaveHandler(int position, ArticleReply reply, ArticleReplyActivity activity) {
        super(1);
        this.reply = reply;
        this.activity = activity;
        this.position = position;
    }
}
