/*
 * Reacts to an option chosen from a reply's menu, where the reply sits at replyIndex inside the
 * parent comment item shown at adapter row position. Its branches mirror the comment menu (report,
 * copy, share, translate, edit and delete), while the reply option does nothing. The report check
 * and report submitter go through the parent's replies list at replyIndex, whereas copy,
 * translate, edit and delete act on replyItem directly. Every redraw here targets the row at
 * position.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import android.text.SpannableStringBuilder;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import app.comments.CommentOption;

import app.binding.ArticleDetailViews;

import app.discussion.CommentAdapter;
import app.discussion.EditCommentResultHandler;
import app.discussion.EditReplyStateHandler;
import app.discussion.IgnoreArticleAction;
import app.discussion.RemoveReplyAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mentiontag.MentionInputController;

import report.ReportDialog;

import discussion.DeletePostCommentAction;

import app.tagging.MentionRange;

import app.common.UtilsKt;

import kotlin.text.StringsKt;

public final class ReplyOptionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Parent comment; its replies list is indexed with replyIndex for reporting.
     */
    public final PostCommentsItem item;
    /**
     * Index of the reply within item.getReplies(); the report branch calls get without a bound
     * check, so it must be in range there.
     */
    public final int replyIndex;
    public final TopicPostCommentActivity activity;
    /**
     * The reply itself, used for copy, translate, edit and delete.
     */
    public final PostCommentsReply replyItem;
    /**
     * Adapter row passed to every notifyItemChanged call and to the edit, delete and report
     * handlers.
     */
    public final int position;

    public ReplyOptionHandler(PostCommentsItem item, int replyIndex, TopicPostCommentActivity activity, PostCommentsReply replyItem, int position) {
        super(1);
        this.item = item;
        this.replyIndex = replyIndex;
        this.activity = activity;
        this.replyItem = replyItem;
        this.position = position;
    }

    /**
     * Function1 entry point; it casts to CommentOption and always returns Unit.
     */
    @Override
    public final Unit invoke(Object obj) {
        invoke((CommentOption) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CommentOption commentOption) {
        Intrinsics.checkNotNullParameter(commentOption, "commentOption");
        if (commentOption instanceof CommentOption.ReportOption) {
            // The reported flag is read from the parent's list rather than from replyItem, and 1
            // means a toast is shown instead of a dialog. An index past the end of the list throws
            // IndexOutOfBoundsException.
            if (UtilsKt.intOrZero(Integer.valueOf(item.getReplies().get(replyIndex).isReported())) == 1) {
                String string = activity.getString(R.string.content_already_reported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(activity, string);
                return;
            }
            // The submitter sends the report with the reply's id, and its callback writes the
            // reported flag back into the parent's list.
            new ReportDialog(activity, activity.getRequestManager(), new ReportReplySubmitter(replyIndex, position, item, activity));
        } else if (commentOption instanceof CommentOption.CopyOption) {
            replyItem.copyCommentToClipboard(activity);
        } else if (commentOption instanceof CommentOption.ReplyOption) {
            // Nothing to do for a reply
        } else {
            if (commentOption instanceof CommentOption.ShareOption) {
                DiscussionPostItem post = activity.post;
                if (post != null) {
                    activity.sharePost(post);
                }
            } else if (commentOption instanceof CommentOption.TranslateOption) {
                // This is the same three-way toggle as for comments: hide when shown, fetch when
                // no text is cached, and otherwise show the cached text without a request.
                if (replyItem.getCommentTranslation().showingTranslatedContent) {
                    replyItem.getCommentTranslation().showingTranslatedContent = false;
                    CommentAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        // Redraws the row at position so the reply's new translation state is
                        // shown.
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else if (StringsKt.isBlank(replyItem.getCommentTranslation().translatedContent)) {
                    // No cached translation yet, so request one
                    activity.translateContent(replyItem.getComment(), new ReplyTranslationHandler(position, replyItem, activity));
                } else {
                    replyItem.getCommentTranslation().showingTranslatedContent = true;
                    CommentAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else if (commentOption instanceof CommentOption.EditOption) {
                ArticleDetailViews binding = activity.binding;
                if (binding != null) {
                    // View.VISIBLE (0) is set on the edit overlay and cancel icon, and View.GONE
                    // (8) on the send icon.
                    binding.vEditCommentLayer.setVisibility(0);
                    AppCompatImageView cancelEditIcon = binding.ivCancelEdit;
                    Intrinsics.checkNotNullExpressionValue(cancelEditIcon, "ivCancelEdit");
                    cancelEditIcon.setVisibility(0);
                    AppCompatImageView sendIcon = binding.ivSend;
                    Intrinsics.checkNotNullExpressionValue(sendIcon, "ivSend");
                    sendIcon.setVisibility(8);
                    MentionTagEditText mentionTagEditText = binding.edText;
                    Intrinsics.checkNotNullExpressionValue(mentionTagEditText, "edText");
                    AppCompatImageView editSendIcon = binding.ivSend;
                    Intrinsics.checkNotNullExpressionValue(editSendIcon, "ivSend");
                    AppCompatImageView editCancelIcon = binding.ivCancelEdit;
                    Intrinsics.checkNotNullExpressionValue(editCancelIcon, "ivCancelEdit");
                    Iterable<Tag> tags = replyItem.getTags();
                    // Sized to the tag count when the tags form a collection, otherwise 10.
                    ArrayList<MentionTagEditText.DoctorMention> doctorMentions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                    for (Tag tag : tags) {
                        DoctorDetail doctorDetail = new DoctorDetail();
                        doctorDetail.setId(tag.getDoctorId());
                        // The end is the tag's end index plus one, so a tag from 0 to 4 gives the
                        // range (0, 5).
                        MentionRange mentionRange = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                        doctorMentions.add(new MentionTagEditText.DoctorMention(doctorDetail, mentionRange));
                    }
                    // The reply text is rebuilt with its tag spans as the starting content of the
                    // edit field.
                    SpannableStringBuilder buildTagSpans = UtilsKt.buildTagSpans(replyItem.getComment(), replyItem.getTags(), IgnoreArticleAction.INSTANCE);
                    // EditReplyStateHandler gets the row position and the reply, not the parent
                    // item.
                    EditReplyStateHandler editReplyStateHandler = new EditReplyStateHandler(position, replyItem, activity);
                    // The new controller replaces whatever the activity held in shareHelper
                    // before.
                    activity.shareHelper = new MentionInputController(mentionTagEditText, editSendIcon, editCancelIcon, doctorMentions, buildTagSpans, editReplyStateHandler);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (commentOption instanceof CommentOption.DeleteOption) {
                DiscussionPostItem post = activity.post;
                // A missing post yields the string "null" as the post id.
                String postId = String.valueOf(post != null ? Integer.valueOf(post.getId()) : null);
                // The reply's own id is sent as the comment id, so comments and replies use the
                // same delete action.
                String commentId = String.valueOf(replyItem.getId());
                // RemoveReplyAction is built with the row position and the reply, then passed to
                // EditCommentResultHandler as its listener.
                RemoveReplyAction onActionListener = new RemoveReplyAction(position, replyItem, activity);
                UtilsKt.showActivityProgress(activity);
                activity.getViewModel();
                Intrinsics.checkNotNullParameter(commentId, "commentId");
                // The result is observed with the activity as lifecycle owner; the progress shown
                // above is not hidden in this method.
                discussion.DiscussionViewModelCallsKt.forumLiveData(new DeletePostCommentAction(postId, commentId)).observe(activity, new com.ixrevio.doctorsapp.ui.discussion.post.ObserverAdapter(new EditCommentResultHandler(activity, onActionListener)));
            }
        }
    }
}
