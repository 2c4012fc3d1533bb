/*
 * Submit button of the report dialog on the reply screen. It trims the typed description; if
 * nothing is left, it shows a toast asking for a description and leaves the dialog open. Otherwise
 * it shows progress and sends the comment id, description, current user id and block flag to the
 * report request. It then observes the returned LiveData with the activity as lifecycle owner, and
 * a ReportResponseHandler holding the dialog and the comment handles the response.
 */
package app.article.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;
import app.timeline.CommentViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReportSubmitListener2 implements View.OnClickListener {
    public final ArticleReplyActivity activity;
    public final ArticleComments item;
    public final Ref.BooleanRef block;
    public final Dialog dialog;
    public final TextInputEditText etDescription;

    public ReportSubmitListener2(TextInputEditText etDescription, ArticleReplyActivity activity, ArticleComments item, Ref.BooleanRef booleanRef, Dialog dialog) {
        this.etDescription = etDescription;
        this.activity = activity;
        this.item = item;
        this.block = booleanRef;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ArticleReplyActivity.DEFAULT_INDEX;
        AppCompatEditText etDescription = this.etDescription;
        Intrinsics.checkNotNullParameter(etDescription, "$etDescription");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Trimming means a description of only whitespace, such as '   ', counts as empty.
        String description = kotlin.text.StringsKt.trim(String.valueOf(etDescription.getText())).toString();
        if ((description.length() > 0 ? 1 : 0) != 0) {
            UtilsKt.showActivityProgress(activity);
            // If the activity's feedViewModel is not yet initialized, this throws
            // UninitializedPropertyAccessException before any request is sent.
            if (activity.feedViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                throw null;
            }
            // block.element is read at click time, so the request carries the latest value of the
            // shared flag.
            LiveData liveData = CommentViewModel.reportComment(String.valueOf(item.getId()), description, activity.getApp().getUserId(), block.element);
            ReportResponseHandler reportResponseHandler = new ReportResponseHandler(activity, dialog, item);
            // With the activity as lifecycle owner, results stop being delivered once the activity
            // is destroyed.
            liveData.observe(activity, new ArticleReplyActivity.FunctionObserver(reportResponseHandler));
            return;
        }
        String string = activity.getString(R.string.please_enter_report_description);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        UtilsKt.showActivityToast(activity, string);
    }
}
