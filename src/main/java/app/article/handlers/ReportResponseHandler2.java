/*
 * Handles the server reply to a report submitted from the Article Reply screen. On a 200 status it
 * closes the report dialog, shows a confirmation that the report is under review, marks the reply
 * as reported and redraws its row. Errors and other statuses show a toast and leave the dialog
 * open.
 */
package app.article.handlers;

import android.app.Dialog;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.network.Result;

public final class ReportResponseHandler2 extends Lambda<Unit> implements Function1<Result<? extends BaseResponse>, Unit> {
  public final ArticleReplyActivity activity;

  public final Dialog dialog;

  public final ArticleReply reply;

  public final int position;

  public ReportResponseHandler2(ArticleReplyActivity activity, Dialog dialog, ArticleReply reply, int position) {
    super(1);
    this.activity = activity;
    this.dialog = dialog;
    this.reply = reply;
    this.position = position;
  }

  @Override
  public final Unit invoke(Result<? extends BaseResponse> result) {
    // Progress is dismissed before branching, so it closes on error, failure status and success
    // alike.
    UtilsKt.dismissActivityProgress(activity);
    if (result instanceof Result.Error) {
      String errorMessage = ((Result.Error<?>) result).message;
      UtilsKt.showActivityToast(activity, errorMessage);
    } else if (result instanceof Result.Success) {
      BaseResponse response = ((Result.Success<BaseResponse>) result).body;
      if (response.getStatus() == 200) {
        dialog.dismiss();

        UtilsKt.showConfirmDialog(activity, null, activity.getString(R.string.report_action_under_review), false,  null, null, false, null, null, false, null, null, 4093);

        // Setting the flag to 1 makes CommentOptionHandler show a toast instead of another report
        // dialog for this reply, and notifyItemChanged redraws the row at the stored position.
        reply.setReported(1);

        activity.adapter.notifyItemChanged(position);
      } else {
        UtilsKt.showActivityToast(activity, response.getMessage());
      }
    }
    return Unit.INSTANCE;
  }
}
