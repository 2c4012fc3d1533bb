/*
 * Turns a menu choice on one comment of the reply screen into an action, using the comment, its
 * adapter position and the activity captured at construction. invoke branches on the CommentOption
 * subtype. Reporting opens a ReportDialog whose result goes to ReportReplyCallback, and copying
 * and replying act at once. Translating toggles cached text or fetches it through
 * TranslationResultHandler. Editing hands the comment to a MentionInputController, and deleting
 * sends a DeletePostCommentAction whose LiveData is observed on the activity. Branches that touch
 * views or the list read activity.binding or activity.commentAdapter, so those must be assigned
 * before a menu choice arrives.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentOption;
import app.common.ShareUtils;
import app.common.UtilsKt;
import databinding.ActivityPostCommentReplyBinding;
import discussion.DeletePostCommentAction;
import mentiontag.MentionInputController;
import app.discussion.reply.BackPressLambda;
import app.discussion.reply.EditCommentStateHandler;
import app.discussion.reply.ArticleClickNoOp;
import app.discussion.reply.EditCommentResultHandler;
import app.discussion.reply.ErrorMessageHandler;
import app.discussion.reply.ShareLinkHandler;
import report.ReportDialog;
import app.tagging.MentionRange;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Handles an option chosen from the menu of a comment.
 */
public final class CommentOptionHandler extends Lambda implements Function1 {
    /**
     * The comment the menu was opened for; its translation state is changed in place here, and its
     * reported flag is changed later by ReportStatusUpdater.
     */
    public final PostCommentsItem item;
    public final PostCommentReplyActivity activity;
    /**
     * Adapter position of the comment row; it is passed on to every follow-up handler so that each
     * one refreshes this same row.
     */
    public final int position;

    public CommentOptionHandler(int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(1);
        this.item = item;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        CommentOption commentOption = (CommentOption) o;
        Intrinsics.checkNotNullParameter(commentOption, "commentOption");
        boolean isReport = commentOption instanceof CommentOption.ReportOption;
        int position = this.position;
        PostCommentsItem item = this.item;
        PostCommentReplyActivity activity = this.activity;
        if (isReport) {
            // A reported value of 1 means the comment was already reported, so only a toast is
            // shown; any other value opens the report dialog.
            if (UtilsKt.intOrZero(Integer.valueOf(item.isReported())) == 1) {
                String string = activity.getString(com.ixrevio.doctorsapp.R.string.content_already_reported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(activity, string);
            } else {
                // The dialog object is not kept; ReportReplyCallback receives its description and
                // boolean, together with the same position and item.
                new ReportDialog(activity, activity.getRequestManager(), new ReportReplyCallback(position, item, activity));
            }
        } else if (commentOption instanceof CommentOption.CopyOption) {
            item.copyCommentToClipboard(activity);
        } else if (commentOption instanceof CommentOption.ReplyOption) {
            // binding behaves as a late-initialised property: if it has not been assigned yet,
            // reading it throws UninitializedPropertyAccessException instead of a
            // NullPointerException.
            ActivityPostCommentReplyBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MentionTagEditText edText = (MentionTagEditText) binding.edText;
            Intrinsics.checkNotNullExpressionValue(edText, "edText");
            // Replying only focuses the shared input field and raises the keyboard; nothing is
            // sent here.
            UtilsKt.focusAndShowKeyboard(edText);
        } else if (commentOption instanceof CommentOption.ShareOption) {
            DiscussionPostItem post = activity.post;
            // Sharing needs the loaded post; with no post nothing happens and no progress
            // indicator is shown.
            if (post != null) {
                UtilsKt.showActivityProgress(activity);
                ShareUtils.INSTANCE.shareDiscussionPost(activity, post, new ShareLinkHandler(activity), new ErrorMessageHandler(activity));
            }
        } else if (commentOption instanceof CommentOption.TranslateOption) {
            RecyclerView.Adapter<?> adapter;
            // There are three cases. A translation that is shown is hidden again, a blank one is
            // fetched, and a cached one is shown without a new request. For example, after a
            // successful fetch the next tap hides the text and the tap after that shows it again
            // from translatedContent.
            if (item.getCommentTranslation().showingTranslatedContent) {
                item.getCommentTranslation().showingTranslatedContent = false;
                adapter = activity.commentAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Only this row is rebound, so the comment is redrawn with its original text.
                adapter.notifyItemChanged(position);
            } else if (StringsKt.isBlank(item.getCommentTranslation().translatedContent)) {
                // No translation loaded yet: fetch it first
                activity.translateContent(item.getComment(), new TranslationResultHandler(position, item, activity));
            } else {
                // translatedContent is not blank here, so it is reused without calling
                // translateContent again.
                item.getCommentTranslation().showingTranslatedContent = true;
                adapter = activity.commentAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyItemChanged(position);
            }
        } else if (commentOption instanceof CommentOption.EditOption) {
            ActivityPostCommentReplyBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Edit mode shows the edit overlay and the cancel button (visibility 0, VISIBLE) and
            // hides the send button (8, GONE) before the controller is created.
            View editLayer = binding.vEditCommentLayer;
            Intrinsics.checkNotNullExpressionValue(editLayer, "vEditCommentLayer");
            editLayer.setVisibility(0);
            ActivityPostCommentReplyBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View cancelEdit = binding1.ivCancelEdit;
            Intrinsics.checkNotNullExpressionValue(cancelEdit, "ivCancelEdit");
            cancelEdit.setVisibility(0);
            ActivityPostCommentReplyBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View send = (AppCompatImageView) binding2.ivSend;
            Intrinsics.checkNotNullExpressionValue(send, "ivSend");
            send.setVisibility(8);
            ActivityPostCommentReplyBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MentionTagEditText editView = (MentionTagEditText) binding3.edText;
            Intrinsics.checkNotNullExpressionValue(editView, "edText");
            ActivityPostCommentReplyBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageView sendView = (AppCompatImageView) binding4.ivSend;
            Intrinsics.checkNotNullExpressionValue(sendView, "ivSend");
            ActivityPostCommentReplyBinding binding5 = activity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageView cancelView = binding5.ivCancelEdit;
            Intrinsics.checkNotNullExpressionValue(cancelView, "ivCancelEdit");
            // Each stored tag becomes a DoctorMention that holds only the doctor id. The end index
            // is raised by one, so a tag with startIndex 5 and endIndex 9 gives a MentionRange
            // from 5 to 10. collectionSizeOrDefault sizes the list to the tag count, or to 10 if
            // tags is not a Collection.
            Iterable<Tag> tags = (Iterable) item.getTags();
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (Tag tag : tags) {
                DoctorDetail doctorDetail = new DoctorDetail();
                doctorDetail.setId(tag.getDoctorId());
                MentionRange range = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                list.add(new MentionTagEditText.DoctorMention(doctorDetail, range));
            }
            // The comment text is rebuilt together with its tag spans, so the input starts out
            // holding the current mentions.
            SpannableStringBuilder spannableStringBuilder = UtilsKt.buildTagSpans(item.getComment(), item.getTags(), ArticleClickNoOp.INSTANCE);
            EditCommentStateHandler editHandler = new EditCommentStateHandler(position, item, activity);
            // The controller is stored in activity.loadingHelper and replaces any one set earlier;
            // EditCommentStateHandler is built with the same position, comment and activity.
            activity.loadingHelper = new MentionInputController(editView, sendView, cancelView, list, spannableStringBuilder, editHandler);
        } else if (commentOption instanceof CommentOption.DeleteOption) {
            // Deleting uses the ids of activity.post and activity.comment, not of item. If either
            // of these is null, String.valueOf receives a null reference and the id becomes the
            // text "null".
            DiscussionPostItem post = activity.post;
            String postId = String.valueOf(post != null ? Integer.valueOf(post.getId()) : null);
            PostCommentsItem comment = activity.comment;
            String commentId = String.valueOf(comment != null ? Integer.valueOf(comment.getId()) : null);
            // BackPressLambda is handed to EditCommentResultHandler as its follow-up for the
            // delete result.
            BackPressLambda deletedHandler = new BackPressLambda(activity);
            UtilsKt.showActivityProgress(activity);
            activity.getCommentViewModel();
            LiveData data = discussion.DiscussionViewModelCallsKt.forumLiveData(new DeletePostCommentAction(postId, commentId));
            EditCommentResultHandler resultHandler = new EditCommentResultHandler(activity, deletedHandler);
            // Observing with the activity as lifecycle owner means LiveData delivers the result
            // only while the activity is active and drops the observer when the activity is
            // destroyed.
            data.observe(activity, new PostCommentReplyActivity.FunctionObserver(resultHandler));
        }
        return Unit.INSTANCE;
    }
}
