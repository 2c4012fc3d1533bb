/*
 * Turns a menu choice on one reply into an action. It uses the parent comment, the reply's index
 * in that comment's reply list, the reply itself, an adapter position and the activity. It follows
 * the same branching as CommentOptionHandler but acts on the reply. Reports go through
 * ReportReplyCallbackForReply, translation through ReplyTranslationResultHandler, editing through
 * ReplyEditStateHandler and deletion through DeleteReplyLambda. The reply option has no branch
 * here, so choosing it does nothing. Every refresh uses the single position given, which
 * ReplyReportStatusUpdater pairs with the parent comment.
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
import app.discussion.reply.EditCommentResultHandler;
import app.discussion.reply.ErrorMessageHandler;
import app.discussion.reply.DeleteReplyLambda;
import app.discussion.reply.ReplyEditStateHandler;
import app.discussion.reply.ArticleNoOpLambda;
import app.discussion.reply.ShareLinkHandler;
import report.ReportDialog;
import app.tagging.MentionRange;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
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
 * Handles an option chosen from the menu of a reply.
 */
public final class ReplyOptionHandler extends Lambda implements Function1 {
    /**
     * Parent comment; during reporting, its reply list is indexed with replyIndex.
     */
    public final PostCommentsItem item;
    /**
     * Index of the reply within item.getReplies(). When reporting it must be below the list size,
     * or ArrayList.get throws IndexOutOfBoundsException.
     */
    public final int replyIndex;
    public final PostCommentReplyActivity activity;
    /**
     * The reply the menu was opened for; copy, translate, edit and delete act on this object
     * directly rather than through replyIndex.
     */
    public final PostCommentsReply replyItem;
    /**
     * Adapter position that is rebound after translation changes and passed to the edit, delete
     * and report follow-ups.
     */
    public final int position;

    public ReplyOptionHandler(PostCommentsItem item, int replyIndex, PostCommentReplyActivity activity, PostCommentsReply replyItem, int position) {
        super(1);
        this.item = item;
        this.replyIndex = replyIndex;
        this.activity = activity;
        this.replyItem = replyItem;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        CommentOption commentOption = (CommentOption) o;
        Intrinsics.checkNotNullParameter(commentOption, "commentOption");
        boolean isReport = commentOption instanceof CommentOption.ReportOption;
        int position = this.position;
        PostCommentReplyActivity activity = this.activity;
        if (isReport) {
            PostCommentsItem item = this.item;
            ArrayList<PostCommentsReply> replies = item.getReplies();
            int replyIndex = this.replyIndex;
            // The reported flag is read from the list entry at replyIndex, not from replyItem. A
            // value of 1 shows the already-reported toast, and any other value opens the dialog.
            if (UtilsKt.intOrZero(Integer.valueOf(replies.get(replyIndex).isReported())) == 1) {
                String string = activity.getString(com.ixrevio.doctorsapp.R.string.content_already_reported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(activity, string);
            } else {
                // ReportReplyCallbackForReply receives the dialog's description and boolean, and
                // carries replyIndex so the flag can later be stored on the same list entry.
                new ReportDialog(activity, activity.getRequestManager(), new ReportReplyCallbackForReply(replyIndex, position, item, activity));
            }
        } else {
            boolean isCopy = commentOption instanceof CommentOption.CopyOption;
            PostCommentsReply replyItem = this.replyItem;
            if (isCopy) {
                replyItem.copyCommentToClipboard(activity);
            } else if (!(commentOption instanceof CommentOption.ReplyOption)) {
                if (commentOption instanceof CommentOption.ShareOption) {
                    DiscussionPostItem post = activity.post;
                    // Sharing shares the whole post rather than the reply, and does nothing when
                    // no post is loaded.
                    if (post != null) {
                        UtilsKt.showActivityProgress(activity);
                        ShareUtils.INSTANCE.shareDiscussionPost(activity, post, new ShareLinkHandler(activity), new ErrorMessageHandler(activity));
                    }
                } else if (commentOption instanceof CommentOption.TranslateOption) {
                    RecyclerView.Adapter<?> adapter;
                    // This is the same three-way toggle as for comments, applied to the reply's
                    // own translation state: hide a shown translation, fetch a blank one, or show
                    // a cached one.
                    if (replyItem.getCommentTranslation().showingTranslatedContent) {
                        replyItem.getCommentTranslation().showingTranslatedContent = false;
                        adapter = activity.commentAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Rebinding the row at position redraws the reply with its original text.
                        adapter.notifyItemChanged(position);
                    } else if (StringsKt.isBlank(replyItem.getCommentTranslation().translatedContent)) {
                        // No translation loaded yet: fetch it first
                        activity.translateContent(replyItem.getComment(), new ReplyTranslationResultHandler(position, replyItem, activity));
                    } else {
                        // The cached text is shown without another translateContent call.
                        replyItem.getCommentTranslation().showingTranslatedContent = true;
                        adapter = activity.commentAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.notifyItemChanged(position);
                    }
                } else if (commentOption instanceof CommentOption.EditOption) {
                    // Null check on the captured reply: a null reply throws here, before any view
                    // is changed.
                    Intrinsics.checkNotNullExpressionValue(replyItem, "$replyItem");
                    ActivityPostCommentReplyBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // As in comment editing, the edit overlay and cancel button become VISIBLE (0)
                    // and the send button GONE (8).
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
                    // Each tag becomes a DoctorMention with only the doctor id set. Adding one to
                    // endIndex turns startIndex 0 and endIndex 4 into a MentionRange from 0 to 5.
                    Iterable<Tag> tags = (Iterable) replyItem.getTags();
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                    for (Tag tag : tags) {
                        DoctorDetail doctorDetail = new DoctorDetail();
                        doctorDetail.setId(tag.getDoctorId());
                        MentionRange range = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                        list.add(new MentionTagEditText.DoctorMention(doctorDetail, range));
                    }
                    // The reply's text, with its tag spans, becomes the initial content of the
                    // input.
                    SpannableStringBuilder spannableStringBuilder = UtilsKt.buildTagSpans(replyItem.getComment(), replyItem.getTags(), ArticleNoOpLambda.INSTANCE);
                    ReplyEditStateHandler editHandler = new ReplyEditStateHandler(position, replyItem, activity);
                    // The controller is stored in activity.loadingHelper and replaces any
                    // controller set earlier; ReplyEditStateHandler is given this reply and
                    // position.
                    activity.loadingHelper = new MentionInputController(editView, sendView, cancelView, list, spannableStringBuilder, editHandler);
                } else if (commentOption instanceof CommentOption.DeleteOption) {
                    // Here the id sent is the reply's own id. postId still comes from
                    // activity.post and becomes the text "null" when no post is loaded.
                    Intrinsics.checkNotNullExpressionValue(replyItem, "$replyItem");
                    DiscussionPostItem post = activity.post;
                    String postId = String.valueOf(post != null ? Integer.valueOf(post.getId()) : null);
                    String commentId = String.valueOf(replyItem.getId());
                    // DeleteReplyLambda, built with the position and the reply, is handed to
                    // EditCommentResultHandler as its follow-up.
                    DeleteReplyLambda deletedHandler = new DeleteReplyLambda(position, replyItem, activity);
                    UtilsKt.showActivityProgress(activity);
                    activity.getCommentViewModel();
                    Intrinsics.checkNotNullParameter(commentId, "commentId");
                    LiveData data = discussion.DiscussionViewModelCallsKt.forumLiveData(new DeletePostCommentAction(postId, commentId));
                    EditCommentResultHandler resultHandler = new EditCommentResultHandler(activity, deletedHandler);
                    // Observed with the activity as lifecycle owner, so the delete result is
                    // delivered only while the activity is active.
                    data.observe(activity, new PostCommentReplyActivity.FunctionObserver(resultHandler));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
