/*
 * Reacts to an option chosen from a comment's menu, for the comment item shown at adapter row
 * position in TopicPostCommentActivity. Each CommentOption subtype picks one branch. Report opens
 * a dialog unless the comment is already reported, and copy and share hand off to the item or the
 * activity. Reply launches the reply screen through the activity's launcher, translate toggles or
 * fetches a translation, edit switches the input bar into edit mode, and delete sends a delete
 * request and observes its result. The state it touches lives on the item or on the activity's
 * adapter, binding, post and shareHelper fields.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.Tag;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.comments.CommentOption;

import app.binding.ArticleDetailViews;

import app.discussion.CommentAdapter;
import app.discussion.EditCommentResultHandler;
import app.discussion.EditCommentStateHandler;
import app.discussion.IgnoreArticleAction;
import app.discussion.RemoveCommentAction;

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

public final class CommentOptionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * The comment the menu was opened for; its translation state is mutated directly here.
     */
    public final PostCommentsItem item;
    public final TopicPostCommentActivity activity;
    /**
     * Adapter row index used for every notifyItemChanged refresh and passed on to the report and
     * delete callbacks.
     */
    public final int position;

    public CommentOptionHandler(int position, PostCommentsItem item, TopicPostCommentActivity activity) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        this.item = item;
        this.activity = activity;
        this.position = position;
    }

    /**
     * Untyped Function1 entry point; it casts to CommentOption, so any other argument type fails
     * with ClassCastException, and it always returns Unit.
     */
    @Override
    public final Unit invoke(Object obj) {
        invoke((CommentOption) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CommentOption commentOption) {
        Intrinsics.checkNotNullParameter(commentOption, "commentOption");
        if (commentOption instanceof CommentOption.ReportOption) {
            // isReported is an int flag where 1 means already reported, so the user only gets a
            // toast and no dialog opens.
            if (UtilsKt.intOrZero(Integer.valueOf(item.isReported())) == 1) {
                String string = activity.getString(R.string.content_already_reported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(activity, string);
                return;
            }
            // The dialog holds a submitter that sends the report for this comment's id and later
            // updates its reported flag.
            new ReportDialog(activity, activity.getRequestManager(), new ReportCommentSubmitter(position, item, activity));
        } else if (commentOption instanceof CommentOption.CopyOption) {
            item.copyCommentToClipboard(activity);
        } else if (commentOption instanceof CommentOption.ReplyOption) {
            // If the launcher is null, the reply option silently does nothing; any result from the
            // reply screen comes back through this launcher, not through this method.
            ActivityResultLauncher<Intent> editPostLauncher = activity.editPostLauncher;
            if (editPostLauncher != null) {
                Intent intent = new Intent(activity, PostCommentReplyActivity.class);
                Bundle bundle = new Bundle();
                // Both the parent post and this comment travel as parcelables under these keys, so
                // the reply screen must read the same key strings.
                bundle.putParcelable("bundle_extra_params_post", activity.post);
                bundle.putParcelable("bundle_extra_params_comment", item);
                intent.putExtras(bundle);
                editPostLauncher.launch(intent);
            }
        } else if (commentOption instanceof CommentOption.ShareOption) {
            DiscussionPostItem post = activity.post;
            if (post != null) {
                activity.sharePost(post);
            }
        } else if (commentOption instanceof CommentOption.TranslateOption) {
            // Three cases: if translated text is showing, switch back to the original with no
            // request; if it is not showing and no text is cached, fetch it; if it is not showing
            // but text is cached, reuse that text.
            if (item.getCommentTranslation().showingTranslatedContent) {
                item.getCommentTranslation().showingTranslatedContent = false;
                // Only the row at position is redrawn; an unset adapter field throws instead of
                // being skipped.
                CommentAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else if (StringsKt.isBlank(item.getCommentTranslation().translatedContent)) {
                // No cached translation yet, so request one
                activity.translateContent(item.getComment(), new CommentTranslationHandler(position, item, activity));
            } else {
                item.getCommentTranslation().showingTranslatedContent = true;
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
                // 0 is View.VISIBLE and 8 is View.GONE, so the edit overlay and cancel icon appear
                // while the normal send icon is hidden.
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
                Iterable<Tag> tags = item.getTags();
                // Capacity is the tag count when getTags returns a collection, otherwise 10.
                ArrayList<MentionTagEditText.DoctorMention> doctorMentions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                for (Tag tag : tags) {
                    DoctorDetail doctorDetail = new DoctorDetail();
                    doctorDetail.setId(tag.getDoctorId());
                    // The range end is the tag's end index plus one, so a tag from 3 to 7 becomes
                    // the range (3, 8).
                    MentionRange mentionRange = new MentionRange(tag.getStartIndex(), tag.getEndIndex() + 1);
                    doctorMentions.add(new MentionTagEditText.DoctorMention(doctorDetail, mentionRange));
                }
                // The comment text is rebuilt with tag spans so the edit field starts with the
                // same mentions as the saved comment.
                SpannableStringBuilder buildTagSpans = UtilsKt.buildTagSpans(item.getComment(), item.getTags(), IgnoreArticleAction.INSTANCE);
                EditCommentStateHandler editCommentStateHandler = new EditCommentStateHandler(position, item, activity);
                // The controller receives the send and cancel icons toggled above plus a state
                // handler for this position and item; storing it on the activity replaces any
                // earlier controller.
                activity.shareHelper = new MentionInputController(mentionTagEditText, editSendIcon, editCancelIcon, doctorMentions, buildTagSpans, editCommentStateHandler);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (commentOption instanceof CommentOption.DeleteOption) {
            DiscussionPostItem post = activity.post;
            // If the activity has no post, the id string becomes the text "null", since
            // String.valueOf prints a null Integer that way.
            String postId = String.valueOf(post != null ? Integer.valueOf(post.getId()) : null);
            String commentId = String.valueOf(item.getId());
            RemoveCommentAction onActionListener = new RemoveCommentAction(activity, position);
            // Progress is shown before the request starts; nothing in this method hides it.
            UtilsKt.showActivityProgress(activity);
            activity.getViewModel();
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            // Observing with the activity as lifecycle owner ties delivery to its lifecycle; the
            // result passes through EditCommentResultHandler to RemoveCommentAction, which holds
            // this row's position.
            discussion.DiscussionViewModelCallsKt.forumLiveData(new DeletePostCommentAction(postId, commentId)).observe(activity, new com.ixrevio.doctorsapp.ui.discussion.post.ObserverAdapter(new EditCommentResultHandler(activity, onActionListener)));
        }
    }
}
