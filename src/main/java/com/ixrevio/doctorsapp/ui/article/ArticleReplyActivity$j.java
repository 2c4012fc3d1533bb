/*
 * Dispatches the option picked for the comment the activity shows, acting on
 * activity.articleComments and its views. Report opens a report dialog unless the comment is
 * already reported. Copy, reply, share, translate, edit and delete each start their own path.
 * Network work runs behind the activity progress and finishes in handlers that are given the
 * activity. An option of any other type does nothing.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import articlereply.BlockUserClickListener;
import articlereply.DeleteCommentHandler;
import articlereply.DialogDismissListener;
import articlereply.EditCommentHandler;
import articlereply.EditTagClickHandler;
import articlereply.ReportSubmitListener;
import articlereply.ShareErrorHandler;
import articlereply.ShareSuccessHandler;
import articlereply.TranslationHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import mentiontag.MentionInputController;
import feed.FeedViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.tagging.MentionRange;
import app.comments.CommentOption;
import app.contenttranslation.ContentTranslation;
import app.common.UtilsKt;
import app.common.ShareUtils;

/**
 * Handles the option chosen in the options sheet of the comment.
 */
public final class ArticleReplyActivity$j extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    @Override
    public final Object invoke(Object o) {
        CommentOption option = (CommentOption) o;
        ArticleReplyActivity activity = this.activity;
        if (option instanceof CommentOption.ReportOption) {
            ArticleComments comments = activity.articleComments;
            // isReported() equal to 1 blocks a second report; any other value opens the dialog.
            if (comments.isReported() == 1) {
                String message = activity.getString(R.string.content_already_reported);
                UtilsKt.showToast(activity, message);
            } else {
                // A shared box lets the block-user toggle and the submit listener use one flag, so
                // submit reads whatever the toggle last set.
                Ref.BooleanRef blockUser = new Ref.BooleanRef();
                Dialog dialog = new Dialog(activity, R.style.DialogThemeTransparent);
                dialog.setContentView(R.layout.dialog_report);
                View btnClose = (AppCompatImageView) dialog.findViewById(R.id.btnClose);
                View btnSubmit = (MaterialButton) dialog.findViewById(R.id.btnSubmit);
                TextInputEditText etDescription = (TextInputEditText) dialog.findViewById(R.id.etDescription);
                View llBlockUser = (LinearLayout) dialog.findViewById(R.id.llBlockUser);
                AppCompatImageView rbBlockUser = (AppCompatImageView) dialog.findViewById(R.id.rbBlockUser);
                llBlockUser.setOnClickListener(new BlockUserClickListener(blockUser, activity, rbBlockUser, 0));
                btnClose.setOnClickListener(new DialogDismissListener(dialog, 0));
                btnSubmit.setOnClickListener(new ReportSubmitListener(etDescription, activity, comments, blockUser,
                        dialog));
                // The back key and outside touches can't close the dialog; btnClose dismisses it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (option instanceof CommentOption.CopyOption) {
            activity.articleComments.copyCommentToClipboard(activity);
        } else if (option instanceof CommentOption.ReplyOption) {
            MentionTagEditText edText = activity.binding.edText;
            UtilsKt.focusAndShowKeyboard(edText);
        } else if (option instanceof CommentOption.ShareOption) {
            String articleId = activity.articleId;
            // Progress is raised before the share call, which reports back through one of the two
            // handlers, each given the activity.
            UtilsKt.showActivityProgress(activity);
            ShareUtils.shareArticle(activity, articleId, new ShareSuccessHandler(activity),
                    new ShareErrorHandler(activity));
        } else if (option instanceof CommentOption.TranslateOption) {
            ContentTranslation commentTranslation;
            // There are three cases. If the translation is showing, the original comes back. If no
            // translated text is stored, it is requested and TranslationHandler gets the result.
            // Otherwise the stored translation is shown without a new request. setCommentText
            // reads showingTranslatedContent to pick the text.
            if (activity.articleComments.getCommentTranslation().showingTranslatedContent) {
                commentTranslation = activity.articleComments.getCommentTranslation();
                commentTranslation.showingTranslatedContent = false;
                activity.setCommentText();
            } else if (StringsKt.isBlank(activity.articleComments.getCommentTranslation().translatedContent)) {
                activity.translateContent(activity.articleComments.getComment(), new TranslationHandler(activity));
            } else {
                commentTranslation = activity.articleComments.getCommentTranslation();
                commentTranslation.showingTranslatedContent = true;
                activity.setCommentText();
            }
        } else if (option instanceof CommentOption.EditOption) {
            // Edit mode shows the edit layer and swaps the send icon for the cancel icon before
            // the controller takes over the input.
            activity.binding.vEditCommentLayer.setVisibility(View.VISIBLE);
            activity.binding.ivCancelEdit.setVisibility(View.VISIBLE);
            activity.binding.ivSend.setVisibility(View.GONE);
            MentionTagEditText edText = activity.binding.edText;
            AppCompatImageView ivSend = activity.binding.ivSend;
            AppCompatImageView ivCancelEdit = activity.binding.ivCancelEdit;
            Iterable tags = activity.articleComments.getTags();
            // The capacity is the tag count when tags is a Collection, and 10 otherwise.
            ArrayList mentions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (Tags tag : (Iterable<Tags>) tags) {
                DoctorDetail detail = new DoctorDetail();
                detail.setId(tag.getDoctorId());
                // The range ends one past endIndex, e.g. a tag at 3..9 becomes MentionRange(3,
                // 10); only the doctor id is filled in on the DoctorDetail.
                MentionRange range = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                mentions.add(new MentionTagEditText.DoctorMention(detail, range));
            }
            // The comment is rebuilt with tag spans but no hashtag spans, and tag clicks go to
            // EditTagClickHandler.
            SpannableStringBuilder comment = UtilsKt.buildCommentSpansNoHashtags(activity.articleComments.getComment(),
                    activity.articleComments.getTags(), EditTagClickHandler.INSTANCE);
            EditCommentHandler onEdited = new EditCommentHandler(activity);
            // The controller is kept in activity.editCommentController and gets the input, both
            // icons, the mentions and the text; EditCommentHandler receives its edit callback.
            activity.editCommentController = new MentionInputController(edText, ivSend, ivCancelEdit, mentions,
                    comment, onEdited);
        } else if (option instanceof CommentOption.DeleteOption) {
            UtilsKt.showActivityProgress(activity);
            // The comment id is sent as text. The result is observed with the activity as
            // lifecycle owner, so DeleteCommentHandler runs only while the activity is active, and
            // the observer is dropped on destroy.
            LiveData data = FeedViewModel.deleteComment(activity.articleId,
                    String.valueOf(activity.articleComments.getId()));
            DeleteCommentHandler onDeleted = new DeleteCommentHandler(activity);
            data.observe(activity, new ArticleReplyActivity$n(onDeleted));
        }
        // This line is reached for every option, including one that matches no branch.
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$j(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
