package app.article.handlers;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;
import app.timeline.CommentViewModel;

/**
 * Submit button of the report dialog for a reply. It sends the report only when the description
 * from xk.n_2.v0 is non-empty.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final TextInputEditText descriptionInput;
    public final ArticleReplyActivity activity;
    public final ArticleReply comment;
    public final qk.r_2 block;
    public final Dialog dialog;
    public final int reportType;

    public ReportSubmitListener(TextInputEditText textInputEditText, ArticleReplyActivity articleReplyActivity, ArticleReply articleReply, qk.r_2 block, Dialog dialog, int reportType) {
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
        qk.k_2.e(textInputEditText, "$etDescription");
        ArticleReplyActivity articleReplyActivity = this.activity;
        qk.k_2.e(articleReplyActivity, "this$0");
        ArticleReply articleReply = this.comment;
        qk.k_2.e(articleReply, "$item");
        qk.r_2 block = this.block;
        qk.k_2.e(block, "$block");
        Dialog dialog = this.dialog;
        qk.k_2.e(dialog, "$dialog");
        CharSequence description = xk.n_2.v0(String.valueOf(textInputEditText.getText()));
        int length = description.length();
        boolean hasText = true;
        // An empty description makes no request; a toast is shown and the dialog stays open.
        if (length <= 0) {
            hasText = false;
        }
        if (hasText) {
            // Progress is shown before the request starts.
            UtilsKt.showActivityProgress(articleReplyActivity);
            CommentViewModel commentViewModel = articleReplyActivity.feedViewModel;
            if (commentViewModel != null) {
                // The report carries the reply id as a string, the description, the current user
                // id and block.a.
                commentViewModel.flagComment(
                        String.valueOf(articleReply.getId()), description.toString(), articleReplyActivity.getApp().getUserId(), block.a).observe(articleReplyActivity, new ArticleReplyActivity.FunctionObserver(new ReportResponseHandler2(articleReplyActivity, dialog, articleReply, reportType)));
                return;
            }
            qk.k_2.i("feedViewModel");
            throw null;
        }
        String string = articleReplyActivity.getString(R.string.please_enter_report_description);
        qk.k_2.d(string, "getString(...)");
        UtilsKt.showActivityToast(articleReplyActivity, string);


    }


}
