/*
 * Handles the result of reporting a comment in ArticleReplyActivity. The progress indicator is
 * dismissed first for every result. An error shows its message. A body with status 200 closes the
 * report dialog, confirms the report is under review, marks the comment reported and shows the
 * activity's report icon; any other status shows the server's message. Result types other than
 * Error and Success only dismiss the progress.
 */
package app.article.handlers;

import android.app.Dialog;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.binding.ActivityArticleReplyBindingBase;
import app.common.UtilsKt;
import app.network.Result;

public final class ReportResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleReplyActivity activity;
    public final Dialog dialog;
    public final ArticleComments comment;
    public ReportResponseHandler(ArticleReplyActivity activity, Dialog dialog, ArticleComments comments) {
        super(1);
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comments;
    }
    @Override
    public final Object invoke(Object o) {
        Result it = (Result) o;
        ArticleReplyActivity activity=this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) it).message);
        } else if (it instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) it).body;
            // Only a body status of exactly 200 counts as accepted; a Success carrying any other
            // status still ends in a toast.
            if (baseResponse.getStatus() == 200) {
                dialog.dismiss();
                UtilsKt.showConfirmDialog(
                        activity,
                        null,
                        activity.getString(R.string.report_action_under_review),
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        4093
                );
                // The flag is set on the held comment object, so any other holder of that
                // ArticleComments sees it as reported; the icon is then shown directly rather than
                // by rebinding.
                comment.setReported(1);
                ActivityArticleReplyBindingBase activityArticleReplyBindingBase = activity.binding;
                if (activityArticleReplyBindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityArticleReplyBindingBase.ivReport.setVisibility(View.VISIBLE);
            } else {
                UtilsKt.showActivityToast(activity, baseResponse.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
