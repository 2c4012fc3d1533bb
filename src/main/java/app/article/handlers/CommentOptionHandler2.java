/*
 * Reacts to the option a user picks from a comment's menu on the article detail screen, and
 * dispatches on the CommentOption subtype to report, copy, share, translate, edit or delete that
 * reply. Each instance is bound to one reply, its host activity and the reply's adapter position,
 * and later callbacks reuse that position to rebind just that row. Report builds a modal dialog
 * whose listeners share one block flag, translate and delete hand follow-up work to result
 * handlers created here, and edit installs a mention input controller on the activity. A reply
 * option, or any subtype not tested, changes nothing and just returns Unit.
 */
package app.article.handlers;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostDetailBinding;
import app.comments.CommentOption;
import app.common.UtilsKt;
import app.tagging.MentionRange;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import mentiontag.MentionInputController;

import java.util.ArrayList;

/**
 * One-argument function object whose invoke takes the chosen option and always returns Unit, so
 * callers use it only for its effects.
 */
public final class CommentOptionHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The reply the menu was opened for; its report flag and translation state are read and
     * changed here.
     */
    public final ArticleReply reply;
    public final DetailScreenActivity activity;
    /**
     * Adapter position of the reply's row, used for every rebind and passed on to the follow-up
     * handlers.
     */
    public final int position;

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for anything that is not a CommentOption; a null
        // passes the cast and is rejected by the check below.
        CommentOption commentOption = (CommentOption) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentOption, "commentOption");
        boolean isReport = commentOption instanceof CommentOption.ReportOption;
        ArticleReply reply = this.reply;
        if (isReport) {
            DetailScreenActivity activity = this.activity;
            int position = this.position;
            // A reported flag of 1 means a report already went through, so the dialog is not
            // opened again; ReportResultHandler sets this flag after a successful report.
            if (reply.isReported() == 1) {
                String reportedMessage = activity.getString(R.string.content_already_reported);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reportedMessage, "getString(...)");
                UtilsKt.showActivityToast(activity, reportedMessage);
            } else {
                // Mutable box that starts false and is shared by the block-row listener and the
                // submit listener, so the choice made in the dialog is visible when the report is
                // sent.
                kotlin.jvm.internal.Ref.BooleanRef shouldBlock = new kotlin.jvm.internal.Ref.BooleanRef();
                // Each report builds a fresh dialog; the views below are looked up in its inflated
                // layout, and a missing id fails the not-null checks.
                Dialog dialog = new Dialog(activity, R.style.DialogThemeTransparent);
                dialog.setContentView(R.layout.dialog_report);
                View closeView = dialog.findViewById(R.id.btnClose);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
                View btnClose = (AppCompatImageView) closeView;
                View submitView = dialog.findViewById(R.id.btnSubmit);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(submitView, "findViewById(...)");
                View btnSubmit = (MaterialButton) submitView;
                View descriptionView = dialog.findViewById(R.id.etDescription);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(...)");
                TextInputEditText etDescription = (TextInputEditText) descriptionView;
                View blockUserView = dialog.findViewById(R.id.llBlockUser);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockUserView, "findViewById(...)");
                View llBlockUser = (LinearLayout) blockUserView;
                View blockUserRadioView = dialog.findViewById(R.id.rbBlockUser);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockUserRadioView, "findViewById(...)");
                AppCompatImageView rbBlockUser = (AppCompatImageView) blockUserRadioView;
                // The block row, close icon and submit button get listeners that capture the same
                // dialog, flag, reply and position, so the submit step sees the state the user
                // left.
                llBlockUser.setOnClickListener(new BlockToggleClickListener(shouldBlock, activity, rbBlockUser, 0));
                btnClose.setOnClickListener(new DialogDismissListener(dialog, 0));
                btnSubmit.setOnClickListener(new ReportSubmitClickListener(etDescription, activity, reply, shouldBlock, dialog, position, 0));
                // Back press and outside taps are both disabled, so the dialog ends only through
                // its close or submit listeners.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            boolean isCopy = commentOption instanceof CommentOption.CopyOption;
            DetailScreenActivity activity = this.activity;
            if (isCopy) {
                // Copy is delegated to the reply itself, with the activity as context.
                reply.copyCommentToClipboard(activity);
            } else if (!(commentOption instanceof CommentOption.ReplyOption)) {
                if (commentOption instanceof CommentOption.ShareOption) {
                    ArticleModel item = activity.item;
                    // The activity's item is a late-set property; reading it before it is assigned
                    // throws UninitializedPropertyAccessException instead of sharing with a null
                    // id.
                    if (item == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    // Share acts on the whole article by its id, not on this reply.
                    activity.shareArticle(String.valueOf(item.getId()));
                } else {
                    boolean isTranslate = commentOption instanceof CommentOption.TranslateOption;
                    int position = this.position;
                    if (isTranslate) {
                        RecyclerView.Adapter adapter;
                        // Translation moves through three states: a row showing its translation
                        // goes back to the original, a row with no stored translation requests
                        // one, and a row with a stored translation shows it again without a
                        // request. For example, the first tap on a reply with blank translated
                        // text calls translateContent, a second tap hides it, and a third shows
                        // the stored text.
                        if (reply.getCommentTranslation().showingTranslatedContent) {
                            reply.getCommentTranslation().showingTranslatedContent = false;
                            adapter = activity.adapter;
                            if (adapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // Only this row is rebound, so the adapter redraws it with the flag
                            // just set.
                            adapter.notifyItemChanged(position);
                        } else if (kotlin.text.StringsKt.isBlank(reply.getCommentTranslation().translatedContent)) {
                            // No cached translation yet, so request one
                            activity.translateContent(reply.getComment(), new TranslationResultHandler3(position, reply, activity));
                        } else {
                            reply.getCommentTranslation().showingTranslatedContent = true;
                            adapter = activity.adapter;
                            if (adapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            adapter.notifyItemChanged(position);
                        }
                    } else if (commentOption instanceof CommentOption.EditOption) {
                        // Edit mode shows the edit overlay and cancel icon and hides the send
                        // icon; the binding is read again before each view, and each read throws
                        // if the binding has not been set.
                        PostDetailBinding binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View vEditCommentLayer = binding.vEditCommentLayer;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vEditCommentLayer, "vEditCommentLayer");
                        vEditCommentLayer.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View cancelEditView = binding.ivCancelEdit;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelEditView, "ivCancelEdit");
                        cancelEditView.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View sendView = binding.ivSend;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sendView, "ivSend");
                        sendView.setVisibility(View.GONE);
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MentionTagEditText etAddComment = binding.etAddComment;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etAddComment, "etAddComment");
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView ivSend = binding.ivSend;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSend, "ivSend");
                        binding = activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView ivCancelEdit = binding.ivCancelEdit;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCancelEdit, "ivCancelEdit");
                        // Server tags store an inclusive end index, while MentionRange takes an
                        // exclusive end, so one is added: a tag covering characters 4 through 9
                        // becomes the range 4 to 10. EditCommentSaveHandler subtracts the one
                        // again when it rebuilds tags.
                        Iterable<Tags> tags = reply.getTags();
                        // The list is presized from the tag count, or 10 when the iterable's size
                        // is unknown.
                        ArrayList<MentionTagEditText.DoctorMention> mentions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tags, 10));
                        for (Tags tag : tags) {
                            // Only the doctor id is set on the new DoctorDetail; its other fields
                            // keep their defaults.
                            DoctorDetail doctor = new DoctorDetail();
                            doctor.setId(tag.getDoctorId());
                            MentionRange range = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                            mentions.add(new MentionTagEditText.DoctorMention(doctor, range));
                        }
                        // The comment text is rebuilt as spans from the same tags, with a no-op
                        // article listener, to prefill the editor.
                        SpannableStringBuilder commentSpans = UtilsKt.buildCommentSpansNoHashtags(reply.getComment(), reply.getTags(), EmptyArticleActionListener.INSTANCE);
                        EditStateObserver editModeHandler = new EditStateObserver(position, reply, activity);
                        // Storing the controller on the activity puts the comment box into edit
                        // mode, and the observer receives its events for this reply and position.
                        activity.mentionInputController = new MentionInputController(etAddComment, ivSend, ivCancelEdit, mentions, commentSpans, editModeHandler);
                    } else if (commentOption instanceof CommentOption.DeleteOption) {
                        ArticleModel item = activity.item;
                        if (item == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        // Delete goes through the activity's editComment call with the article and
                        // reply ids, and RemoveReplyAction handles the result for this row.
                        activity.editComment(String.valueOf(item.getId()), String.valueOf(reply.getId()), new RemoveReplyAction(position, reply, activity));
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Takes position first but stores all three values as given; the arity of 1 matches invoke.
     */
    public CommentOptionHandler2(int position, ArticleReply reply, DetailScreenActivity activity) {
        super(1);
        this.reply = reply;
        this.activity = activity;
        this.position = position;
    }
}
