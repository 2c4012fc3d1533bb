/*
 * Applies a successful comment edit to the in-memory ArticleReply shown in DetailScreenActivity.
 * It takes the CommentData of the edit and copies the trimmed input text and the input's doctor
 * mentions, as Tags, into the reply. It then stamps the edit time from the response, clears the
 * parsed comment, refreshes that row of the adapter and clears the mention input.
 * EditStateObserver passes it as the callback to DetailScreenActivity.submitComment.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostDetailBinding;
import mentiontag.MentionInputController;
import app.tagging.MentionRange;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EditCommentSubmitAction extends Lambda implements Function1 {
        public final ArticleReply $reply;
        public final DetailScreenActivity this$0;
        public final int $position;

        public EditCommentSubmitAction(int i, ArticleReply articleReply, DetailScreenActivity detailScreenActivity) {
            super(1);
            $reply = articleReply;
            this$0 = detailScreenActivity;
            $position = i;
        }

        @Override
        public final Object invoke(Object o) {
            CommentData data = (CommentData) o;
            Intrinsics.checkNotNullParameter(data, "it");
            DetailScreenActivity this_ = this$0;
            PostDetailBinding postDetailBinding = this_.binding;
            if (postDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The new text comes from the input field, not from the CommentData; only editedAt is
            // taken from the response.
            String obj = StringsKt.trim(String.valueOf(postDetailBinding.etComment.getText())).toString();
            ArticleReply $this$apply = $reply;
            $this$apply.setComment(obj);
            PostDetailBinding postDetailBinding2 = this_.binding;
            if (postDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Iterable<MentionTagEditText.DoctorMention> doctorMentionArr = postDetailBinding2.etComment.getDoctorMentions();
            // collectionSizeOrDefault sizes the list to the number of mentions, and uses 10 only
            // when the Iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(doctorMentionArr, 10));
            for (MentionTagEditText.DoctorMention doctorMention : doctorMentionArr) {
                // For a mention whose range has start 4 and end 10, the tag gets start 4 and end
                // 9.
                MentionRange range = doctorMention.range;
                // Because the default mask is 9 (binary 1001), the first and fourth arguments are
                // ignored and Tags uses its declared defaults for them. Only the doctor id and the
                // start and end of the range come from the mention.
                // The end index (third argument) is the mention's last character, one before the
                // range end, as the edit request sends it.
                arrayList.add(new Tags(0, doctorMention.doctor.getId(), range.end - 1, 0, range.start, 9, (DefaultConstructorMarker) null));
            }
            // The tags are replaced with a new list rather than merged, so mentions removed during
            // the edit no longer appear on the reply.
            $this$apply.setTags(new ArrayList(arrayList));
            $this$apply.setEditedAt(data.getEditedAt());
            // parsedComment is cleared together with the text change, so the reply keeps no parsed
            // value from before the edit.
            $this$apply.setParsedComment(null);
            RecyclerView.Adapter adapter = this_.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Only the row at $position is notified, because the reply object was changed in place
            // rather than replaced.
            adapter.notifyItemChanged($position);
            MentionInputController mentionInputController = this_.mentionInputController;
            if (mentionInputController != null) {
                // The input is cleared last, after the reply is updated; this step is skipped when
                // no controller is set.
                mentionInputController.clearText();
            }
            return Unit.INSTANCE;
        }
}
