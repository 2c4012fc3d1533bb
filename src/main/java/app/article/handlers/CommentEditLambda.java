/*
 * Completes a comment edit once the edit request returns CommentData. It copies the trimmed text
 * and the mentions now in the activity's comment field into the stored ArticleComments, takes the
 * edited time from the response, redraws that row and clears the input. The position given at
 * construction must still be the comment's row when invoke runs, because only that row is
 * notified. Both the activity's binding and its adapter must be initialized, or the Kotlin runtime
 * throws.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;

import app.binding.PostDetailBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.tagging.MentionRange;
import mentiontag.MentionInputController;

public final class CommentEditLambda extends Lambda implements Function1 {
   public final ArticleComments comment;
   public final DetailScreenActivity activity;
   public final int position;

   public CommentEditLambda(int position, ArticleComments comment, DetailScreenActivity activity) {
      super(1);
      this.comment = comment;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final Object invoke(Object o) {
      CommentData data = (CommentData) o;
      Intrinsics.checkNotNullParameter(data, "it");
      DetailScreenActivity screen = this.activity;
      PostDetailBinding binding = screen.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The text comes from the input field, not from the response, and is trimmed, so "  hi " is
      // saved as "hi".
      String text = StringsKt.trim(String.valueOf(binding.etComment.getText())).toString();
      ArticleComments comment = this.comment;
      comment.setComment(text);
      PostDetailBinding currentBinding = screen.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Iterable doctorMentions = currentBinding.etComment.getDoctorMentions();
      // collectionSizeOrDefault gives the mention count when the mentions form a Collection, and
      // 10 otherwise, as the list's starting capacity.
      ArrayList tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(doctorMentions, 10));
      for (MentionTagEditText.DoctorMention mention : (Iterable<MentionTagEditText.DoctorMention>) doctorMentions) {
         MentionRange range = mention.range;
         // Each mention becomes a tag holding the doctor id and the mention's end and start
         // offsets.
         // The end index is the mention's last character, one before the range end, as the edit request sends it.
         tags.add(new Tags(0, mention.doctor.getId(), range.end - 1, 0, range.start, 9, (DefaultConstructorMarker) null));
      }

      // The new tags replace any earlier ones, and the comment stores a fresh list copy of them.
      comment.setTags(new ArrayList(tags));
      comment.setEditedAt(data.getEditedAt());
      // parsedComment is cleared so the comment no longer holds a form derived from its old text.
      comment.setParsedComment(null);
      RecyclerView.Adapter adapter = screen.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // Only this one row is redrawn, at the position captured when the lambda was built.
      adapter.notifyItemChanged(position);
      MentionInputController mentionController = screen.mentionInputController;
      if (mentionController != null) {
         // The mention controller is optional; when present, its text is cleared after the edit
         // has been applied.
         mentionController.clearText();
      }
      return Unit.INSTANCE;
   }

}
