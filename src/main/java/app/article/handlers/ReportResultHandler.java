/*
 * Handles the result of a report request sent from the report dialog on the article detail screen.
 * The progress indicator is dismissed first for every result. An error or a non-200 status only
 * shows a toast with its message and leaves the dialog open. A 200 status closes the dialog, shows
 * an under-review notice, marks the reply reported and rebinds its row.
 */
package app.article.handlers;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

public final class ReportResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailScreenActivity activity;
    public final Dialog dialog;
    public final ArticleReply reply;
    public final int position;

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        DetailScreenActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        String message;
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(activity, message);
        } else if (result instanceof Result.Success) {
            // The success body is cast to BaseResponse, so a body of another type fails the cast.
            BaseResponse response = (BaseResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                dialog.dismiss();
                UtilsKt.showConfirmDialog(activity, null, activity.getString(R.string.report_action_under_review), false, null,
                        null, false, null, null, false, null, null, 4093);
                // Setting the flag to 1 makes the next report attempt on this reply show the
                // already-reported toast instead of the dialog.
                reply.setReported(1);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The "rv" payload asks the adapter for a partial rebind of this row instead of a
                // full one.
                adapter.notifyItemChanged(position, "rv");
            } else {
                message = response.getMessage();
                UtilsKt.showActivityToast(activity, message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReportResultHandler(DetailScreenActivity activity, Dialog dialog, ArticleReply reply, int position) {
        super(1);
        this.activity = activity;
        this.dialog = dialog;
        this.reply = reply;
        this.position = position;
    }
}
