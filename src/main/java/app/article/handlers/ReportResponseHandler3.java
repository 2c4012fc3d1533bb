/*
 * Handles the server reply to a comment report sent from the report dialog on the article detail
 * screen. The progress indicator is dismissed for every result; an error or a non-200 status
 * becomes a toast and leaves the dialog open, while status 200 closes it, shows a confirmation
 * dialog, marks the comment reported and redraws its row.
 */
package app.article.handlers;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import app.network.Result;
import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportResponseHandler3 extends Lambda implements Function1 {
    public final DetailScreenActivity activity;
    public final Dialog dialog;
    public final ArticleComments comments;
    public final int position;

    @Override
    public final Object invoke(Object result2) {
        Result result = (Result) result2;
        UtilsKt.dismissActivityProgress(activity);
        if (result instanceof Result.Error) {
            String str = ((Result.Error) result).message;
            UtilsKt.showActivityToast(activity, str);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            if (baseResponse.getStatus() == 200) {
                dialog.dismiss();
                String string = activity.getString(R.string.report_action_under_review);
                // This local shadows the field but holds the same activity, so activity.adapter
                // below reads that activity's adapter.
                DetailScreenActivity activity = this.activity;
                String str2 = string;
                UtilsKt.showConfirmDialog(activity, null, str2, false, null, null, false, null, null, false, null, null, 4093);
                // Setting reported to 1 is what CommentOptionListener checks, so a later Report
                // tap on this comment shows the already-reported toast instead of the dialog.
                comments.setReported(1);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyItemChanged(position);
            } else {
                // The dialog is not dismissed on this path, so the user can change the description
                // and submit again.
                String message = baseResponse.getMessage();
                UtilsKt.showActivityToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }

    public ReportResponseHandler3(DetailScreenActivity detailScreenActivity, Dialog dialog, ArticleComments articleComments, int i) {
        super(1);
        activity = detailScreenActivity;
        this.dialog = dialog;
        comments = articleComments;
        position = i;
    }
}
