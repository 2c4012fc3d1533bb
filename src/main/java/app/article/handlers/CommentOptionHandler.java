/*
 * Runs the action a user picks from a reply's option menu by branching on the subtype of the
 * CommentOption it receives. Report opens a dialog whose submit listener gets the reply, the
 * position and a shared block-user flag. Edit hands the reply's text and mentions to a new
 * MentionInputController. Delete and Share show progress and pass the outcome to result handlers.
 * Translate either toggles a stored translation or fetches one, so the stored position must still
 * index this reply when a callback runs.
 */
package app.article.handlers;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity.FunctionObserver;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.binding.ActivityArticleReplyBindingBase;
import app.comments.CommentOption;
import app.common.ShareUtils;
import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import mentiontag.MentionInputController;
import app.tagging.MentionRange;
import app.timeline.CommentViewModel;
import articlereply.BlockUserClickListener;

/**
 * Click handler for comment action menu (Edit, Delete, Report, copy, etc.).
 */
public final class CommentOptionHandler extends Lambda<Unit> implements Function1<CommentOption, Unit> {
  public final ArticleReply reply;
  public final ArticleReplyActivity activity;
  /**
   * Adapter index of the reply, used for notifyItemChanged and passed on to the report, edit,
   * delete and translation handlers.
   */
  public final int position;

  public CommentOptionHandler(int position, ArticleReply reply, ArticleReplyActivity activity) {
    super(1);
    this.reply = reply;
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final Unit invoke(CommentOption commentOption) {
    if (commentOption instanceof CommentOption.ReportOption) {
      // A reply already flagged as reported gets a toast instead of a second report dialog.
      if (reply.isReported() == 1) {
        String message = activity.getString(R.string.content_already_reported);
        UtilsKt.showActivityToast(activity, message);
      } else {
        // Report dialog with an optional "block user" toggle
        Ref.BooleanRef blockUser = new Ref.BooleanRef();
        Dialog dialog = new Dialog(activity, R.style.DialogThemeTransparent);
        dialog.setContentView(R.layout.dialog_report);
        AppCompatImageView btnClose = dialog.findViewById(R.id.btnClose);
        MaterialButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextInputEditText etDescription = dialog.findViewById(R.id.etDescription);
        LinearLayout llBlockUser = dialog.findViewById(R.id.llBlockUser);
        AppCompatImageView rbBlockUser = dialog.findViewById(R.id.rbBlockUser);
        llBlockUser.setOnClickListener(new BlockUserClickListener(0, blockUser, activity, rbBlockUser));
        btnClose.setOnClickListener(new articlereply.DialogDismissListener(dialog, 0));
        btnSubmit.setOnClickListener(new ReportSubmitListener(etDescription, activity, reply, blockUser, dialog, position));
        // Back presses and outside taps do not close the dialog; only its own buttons act on it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      }
    } else if (commentOption instanceof CommentOption.CopyOption) {
      reply.copyCommentToClipboard(activity);
    } else if (commentOption instanceof CommentOption.EditOption) {
      ActivityArticleReplyBindingBase binding = activity.binding;

      // Entering edit mode shows the edit overlay and the cancel icon and hides the send icon.
      binding.vEditCommentLayer.setVisibility(View.VISIBLE);
      binding.ivCancelEdit.setVisibility(View.VISIBLE);
      binding.ivSend.setVisibility(View.GONE);

      // Get mentions from reply for prefilling
      java.util.ArrayList<MentionTagEditText.DoctorMention> existingMentions = new java.util.ArrayList<>();
      // Each stored tag becomes a DoctorMention that holds only the doctor id, so the controller
      // can keep the existing mentions while the text is edited.
      for (Tags tag : reply.getTags()) {
        com.ixrevio.doctorsapp.entities.discussion.DoctorDetail doctor = new com.ixrevio.doctorsapp.entities.discussion.DoctorDetail();
        doctor.setId(tag.getDoctorId());
        // The range end is one past the tag's end index
        MentionRange range = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
        existingMentions.add(new MentionTagEditText.DoctorMention(doctor, range));
      }
      
      // Build spanned text for initial set
      SpannableStringBuilder spanned = UtilsKt.buildCommentSpansNoHashtags(reply.getComment(), reply.getTags(), NoOpArticleActionListener.INSTANCE);

      // The new controller takes over the shared input field and buttons, and the activity field
      // it is stored in is the one the action-0 click listeners read to clear the text.
      activity.editCommentController = new MentionInputController(
          binding.edText, 
          binding.ivSend, 
          binding.ivCancelEdit, 
          existingMentions,
          spanned,
          new EditModeHandler(position, reply, activity)
      );
    } else if (commentOption instanceof CommentOption.DeleteOption) {
      UtilsKt.showActivityProgress(activity);
      // The delete result is observed with the activity as lifecycle owner, so the handler runs
      // only while the activity is active.
      LiveData data = feed.FeedViewModel.deleteComment(activity.articleId, String.valueOf(reply.getId()));
      DeleteReplyResultHandler handler = new DeleteReplyResultHandler(activity, position);
      data.observe(activity, new FunctionObserver(handler));
    } else if (commentOption instanceof CommentOption.ReplyOption) {
    } else if (commentOption instanceof CommentOption.ShareOption) {
      // The article id is passed as the url argument of shareArticle, and success and failure go
      // to ShareLinkHandler and ShowErrorHandler.
      String url = activity.articleId;
      UtilsKt.showActivityProgress(activity);
      ShareUtils.shareArticle(
          activity,
          url,
          new ShareLinkHandler(activity),
          new ShowErrorHandler(activity));
    } else if (commentOption instanceof CommentOption.TranslateOption) {
      // Tapping Translate while the translation is showing switches back to the original and
      // redraws the row without a network call.
      if (reply.getCommentTranslation().showingTranslatedContent) {
        reply.getCommentTranslation().showingTranslatedContent = false;
        
        activity.adapter.notifyItemChanged(position);
      } else {
        // Fetch the translation only when none is stored yet
        if (StringsKt.isBlank(reply.getCommentTranslation().translatedContent)) {
          // When the stored translation is blank, the text is sent for translation and
          // TranslationResultHandler2 receives the result along with the row position.
          activity.translateContent(reply.getComment(), new TranslationResultHandler2(position, reply, activity));
        } else {
          // A stored translation is reused, so only the flag flips and the row is redrawn.
          reply.getCommentTranslation().showingTranslatedContent = true;

          activity.adapter.notifyItemChanged(position);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
