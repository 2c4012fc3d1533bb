/*
 * Reacts to the option a user picks for one comment in the article detail list, dispatching on the
 * CommentOption subtype: report, copy, reply, share, translate, edit or delete. The comment, the
 * DetailScreenActivity and the comment's adapter position are captured at construction and passed
 * on to the handlers each branch creates, which use the position to refresh that row. Branches
 * read the activity's item, adapter or binding and throw UninitializedPropertyAccessException if
 * the one they need is not yet set. An option of any other type does nothing, and every call
 * returns Unit.
 */
package app.article.handlers;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import app.comments.CommentOption;
import app.tagging.MentionRange;
import mentiontag.MentionInputController;
import app.binding.PostDetailBinding;
import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class CommentOptionListener extends Lambda implements Function1 {
    public final ArticleComments comment;
    public final DetailScreenActivity activity;
    /**
     * Adapter position of the comment when this listener was built; it is handed on unchanged, so
     * later callbacks target that index even if the list has changed meanwhile.
     */
    public final int position;

    @Override
    public final Object invoke(Object commentOption) {
        final CommentOption commentOption2 = (CommentOption) commentOption;
        Intrinsics.checkNotNullParameter(commentOption2, "commentOption");
        if (commentOption2 instanceof CommentOption.ReportOption) {
            final ArticleComments articleComments = comment;
            final DetailScreenActivity detailScreenActivity = activity;
            final int i = position;
            int i2 = DetailScreenActivity.defaultIndex;
            // A value of 1 marks the comment as reported; ReportResponseHandler3 sets it after a
            // successful report, so the dialog is not offered again for the same comment.
            if (articleComments.isReported() == 1) {
                String string = detailScreenActivity.getString(R.string.content_already_reported);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(detailScreenActivity, string);
            } else {
                // The same BooleanRef instance goes to both the block-row listener and the submit
                // listener, so they share one block-user flag instead of each holding its own
                // copy.
                final kotlin.jvm.internal.Ref.BooleanRef blockUserRef = new kotlin.jvm.internal.Ref.BooleanRef();
                final Dialog dialog = new Dialog(detailScreenActivity, R.style.DialogThemeTransparent);
                dialog.setContentView(R.layout.dialog_report);
                // Each findViewById result is null-checked before the cast, so a layout lacking
                // one of these ids fails here with an exception rather than later on a click.
                View findViewById = dialog.findViewById(R.id.btnClose);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                final AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
                View findViewById2 = dialog.findViewById(R.id.btnSubmit);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                final MaterialButton materialButton = (MaterialButton) findViewById2;
                View findViewById3 = dialog.findViewById(R.id.etDescription);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                final TextInputEditText textInputEditText = (TextInputEditText) findViewById3;
                View findViewById4 = dialog.findViewById(R.id.llBlockUser);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                final LinearLayout linearLayout = (LinearLayout) findViewById4;
                View findViewById5 = dialog.findViewById(R.id.rbBlockUser);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                final AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById5;
                linearLayout.setOnClickListener(new BlockToggleClickListener(blockUserRef, detailScreenActivity, appCompatImageView2, 1));
                appCompatImageView.setOnClickListener(new DialogDismissListener(dialog, 1));
                materialButton.setOnClickListener(new ReportSubmitClickListener(textInputEditText, detailScreenActivity, articleComments, blockUserRef, dialog, i, 1));
                // Back presses and outside taps cannot close the dialog, so it closes only through
                // the close button or whatever the submit listener does.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (commentOption2 instanceof CommentOption.CopyOption) {
            // Copy, reply and share only forward the captured comment, position or the article id
            // to the activity.
            comment.copyCommentToClipboard(activity);
        } else if (commentOption2 instanceof CommentOption.ReplyOption) {
            DetailScreenActivity.onReply(position, comment, activity);
        } else if (commentOption2 instanceof CommentOption.ShareOption) {
            ArticleModel articleModel = activity.item;
            if (articleModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            activity.shareArticle(String.valueOf(articleModel.getId()));
        } else if (commentOption2 instanceof CommentOption.TranslateOption) {
            final ArticleComments articleComments2 = comment;
            final DetailScreenActivity detailScreenActivity2 = activity;
            final int i3 = position;
            int i4 = DetailScreenActivity.defaultIndex;
            RecyclerView.Adapter adapter;
            // Translation cycles through three states: if the translation is showing, switch back
            // to the original; if none has been fetched yet (blank text), request it and let
            // CommentTranslationHandler set the flag; otherwise show the cached translation
            // without a new request.
            if (articleComments2.getCommentTranslation().showingTranslatedContent) {
                articleComments2.getCommentTranslation().showingTranslatedContent = false;
                adapter = detailScreenActivity2.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // notifyItemChanged rebinds just this row so it redraws with the new flag.
                adapter.notifyItemChanged(i3);
            } else if (kotlin.text.StringsKt.isBlank(articleComments2.getCommentTranslation().translatedContent)) {
                detailScreenActivity2.translateContent(articleComments2.getComment(), new CommentTranslationHandler(i3, articleComments2, detailScreenActivity2));
            } else {
                articleComments2.getCommentTranslation().showingTranslatedContent = true;
                adapter = detailScreenActivity2.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyItemChanged(i3);
            }
        } else if (commentOption2 instanceof CommentOption.EditOption) {
            PostDetailBinding postDetailBinding = activity.binding;
            if (postDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = postDetailBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "vEditCommentLayer");
            // Enters edit mode: the divider and the cancel icon (ivIcon1) are shown and the send
            // icon (ivIcon2) is hidden.
            view.setVisibility(0);
            PostDetailBinding postDetailBinding2 = activity.binding;
            if (postDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = postDetailBinding2.ivIcon1;
            Intrinsics.checkNotNullExpressionValue(view2, "ivCancelEdit");
            view2.setVisibility(0);
            PostDetailBinding postDetailBinding3 = activity.binding;
            if (postDetailBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = postDetailBinding3.ivIcon2;
            Intrinsics.checkNotNullExpressionValue(view3, "ivSend");
            view3.setVisibility(8);
            PostDetailBinding postDetailBinding4 = activity.binding;
            if (postDetailBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MentionTagEditText mentionTagEditText = postDetailBinding4.etComment;
            Intrinsics.checkNotNullExpressionValue(mentionTagEditText, "etAddComment");
            PostDetailBinding postDetailBinding5 = activity.binding;
            if (postDetailBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageView appCompatImageView3 = postDetailBinding5.ivIcon2;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivSend");
            PostDetailBinding postDetailBinding6 = activity.binding;
            if (postDetailBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatImageView appCompatImageView4 = postDetailBinding6.ivIcon1;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivCancelEdit");
            Iterable iterable = comment.getTags();
            // collectionSizeOrDefault sizes the list to the tags collection's size, or to 10 if
            // the tags are not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Tags tags : (Iterable<Tags>)iterable) {
                DoctorDetail doctorDetail = new DoctorDetail();
                doctorDetail.setId(tags.getDoctorId());
                // Each tag becomes a mention whose DoctorDetail has only its id set; the range end
                // is endIndex + 1, e.g. a tag at 5..9 gives MentionRange(5, 10).
                arrayList.add(new MentionTagEditText.DoctorMention(doctorDetail, new MentionRange(tags.getStartIndex(), tags.getEndIndex() + 1)));
            }
            // The comment's text and tags are turned into a styled SpannableStringBuilder, which
            // is passed to the controller alongside the mention list.
            SpannableStringBuilder spannableStringBuilderBuildCommentSpansNoHashtags = UtilsKt.buildCommentSpansNoHashtags(comment.getComment(), comment.getTags(), IgnoreArticleActionLambda.INSTANCE);
            // Assigning to the activity's field replaces any controller held there before;
            // EditCommentStateHandler receives this controller's events with the same position,
            // comment and activity.
            activity.mentionInputController = new MentionInputController(mentionTagEditText, appCompatImageView3, appCompatImageView4, arrayList, spannableStringBuilderBuildCommentSpansNoHashtags, new EditCommentStateHandler(position, comment, activity));
        } else if (commentOption2 instanceof CommentOption.DeleteOption) {
            ArticleModel articleModel2 = activity.item;
            if (articleModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Deletion goes through the activity's editComment with the article and comment ids as
            // strings; CommentRemoveAction receives the activity and the captured position.
            activity.editComment(String.valueOf(articleModel2.getId()), String.valueOf(comment.getId()), new CommentRemoveAction(activity, position));
        }
        return Unit.INSTANCE;
    }

    public CommentOptionListener(int i, ArticleComments articleComments, DetailScreenActivity detailScreenActivity) {
        super(1);
        comment = articleComments;
        activity = detailScreenActivity;
        position = i;
    }
}
