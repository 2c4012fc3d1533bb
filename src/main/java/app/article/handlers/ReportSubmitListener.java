/*
 * Submits a report on a reply from ArticleReplyActivity's report dialog. The typed description is
 * trimmed; if nothing remains, a toast asks for a description. Otherwise a progress indicator is
 * shown and CommentViewModel.flagComment is called, and its LiveData result is observed by a
 * ReportResponseHandler2 that receives the dialog and report type.
 */
package app.article.handlers;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;
import app.timeline.CommentViewModel;

public final class ReportSubmitListener implements View.OnClickListener {
    public final TextInputEditText descriptionInput;
    public final ArticleReplyActivity activity;
    public final ArticleReply comment;
    /**
     * This is a mutable holder read when the button is pressed, so the value it holds at that
     * moment is sent, not its value at construction.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef block;
    public final Dialog dialog;
    public final int reportType;

    public ReportSubmitListener(TextInputEditText textInputEditText, ArticleReplyActivity articleReplyActivity, ArticleReply articleReply, kotlin.jvm.internal.Ref.BooleanRef block, Dialog dialog, int reportType) {
        this.descriptionInput = textInputEditText;
        this.activity = articleReplyActivity;
        this.comment = articleReply;
        this.block = block;
        this.dialog = dialog;
        this.reportType = reportType;

    }

    @Override
    public void onClick(View view) {
        TextInputEditText textInputEditText = descriptionInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "$etDescription");
        ArticleReplyActivity articleReplyActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleReplyActivity, "this$0");
        ArticleReply articleReply = this.comment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleReply, "$item");
        kotlin.jvm.internal.Ref.BooleanRef block = this.block;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "$block");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Whitespace-only input trims to an empty string and is treated as no input; for example,
        // "  " gives length 0 and the toast.
        CharSequence description = kotlin.text.StringsKt.trim(String.valueOf(textInputEditText.getText()));
        int length = description.length();
        boolean hasText = true;
        if (length <= 0) {
            hasText = false;
        }
        if (hasText) {
            UtilsKt.showActivityProgress(articleReplyActivity);
            // A ViewModelProvider scoped to the activity returns the same CommentViewModel for the
            // activity's lifetime and creates it on first use.
            CommentViewModel commentViewModel = new androidx.lifecycle.ViewModelProvider(articleReplyActivity).get(CommentViewModel.class);
            if (commentViewModel != null) {
                // The reply id is sent as a string along with the trimmed text and the current
                // user id. Observing with the activity as owner ties the observer to its
                // lifecycle.
                commentViewModel.flagComment(
                        String.valueOf(articleReply.getId()), description.toString(), articleReplyActivity.getApp().getUserId(), block.element).observe(articleReplyActivity, new ArticleReplyActivity.FunctionObserver(new ReportResponseHandler2(articleReplyActivity, dialog, articleReply, reportType)));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
            throw null;
        }
        String string = articleReplyActivity.getString(R.string.please_enter_report_description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        UtilsKt.showActivityToast(articleReplyActivity, string);


    }


}
