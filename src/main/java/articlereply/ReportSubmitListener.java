/*
 * Submit handler of the report dialog. It rejects a blank trimmed description, then calls
 * CommentViewModel.reportComment with the comment id, the description, the session user id and the
 * current block choice, observing the result with the activity. On status 200 it dismisses the
 * dialog, shows a confirmation, marks the comment reported and makes ivReported visible. On an
 * error or any other status, the dialog stays open and the message goes to showActivityToast.
 */
package articlereply;

import android.app.Dialog;
import android.view.View;

import app.common.UtilsKt;
import app.network.Result;
import app.timeline.CommentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity$n;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Sends the report of the comment with its description and the "block user" choice.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final TextInputEditText etDescription;
    public final ArticleReplyActivity activity;
    public final ArticleComments comments;
    /**
     * Read only when submit is clicked, so the choice sent is the one the holder has at that
     * moment.
     */
    public final Ref.BooleanRef blockUser;
    public final Dialog dialog;

    public ReportSubmitListener(TextInputEditText etDescription, ArticleReplyActivity activity, ArticleComments comments,
            Ref.BooleanRef blockUser, Dialog dialog) {
        this.etDescription = etDescription;
        this.activity = activity;
        this.comments = comments;
        this.blockUser = blockUser;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArticleReplyActivity activity = this.activity;
        // Trimming means a whitespace-only description is rejected. The early return comes before
        // showActivityProgress, so no progress is started and no request is sent.
        String description = StringsKt.trim((CharSequence) String.valueOf(etDescription.getText())).toString();
        if (description.length() == 0) {
            UtilsKt.showActivityToast(activity, activity.getString(R.string.please_enter_report_description));
            return;
        }
        // Progress starts only after validation passes; the result callback dismisses it on both
        // Error and Success.
        UtilsKt.showActivityProgress(activity);
        Function1<Object, Unit> onResult = result -> {
            UtilsKt.dismissActivityProgress(activity);
            if (result instanceof Result.Error) {
                UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
            } else if (result instanceof Result.Success) {
                com.ixrevio.doctorsapp.entities.BaseResponse response = (com.ixrevio.doctorsapp.entities.BaseResponse) ((Result.Success) result).body;
                if (response.getStatus() == 200) {
                    // The dialog closes only on success, so after a failed send it stays open with
                    // the typed description.
                    dialog.dismiss();
                    UtilsKt.showConfirmDialog(activity, null, activity.getString(R.string.report_action_under_review), false, null, null, false, null, null, false, null, null, 4093);
                    // Updates the local model, so later reads of this comment see it as reported
                    // without reloading.
                    comments.setReported(1);
                    activity.binding.ivReported.setVisibility(View.VISIBLE);
                } else {
                    UtilsKt.showActivityToast(activity, response.getMessage());
                }
            }
            return Unit.INSTANCE;
        };
        CommentViewModel.reportComment(String.valueOf(comments.getId()), description, activity.getSessionManager().getUserId(),
                blockUser.element).observe(activity, new ArticleReplyActivity$n(onResult));
    }
}
