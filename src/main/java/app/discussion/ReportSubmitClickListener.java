/*
 * Submits a report from the report dialog on the topic post comment screen. The description is
 * trimmed first. If any text remains, progress is shown, the keyboard is hidden, and a request is
 * sent with the post id, the description, the user id and the block flag, along with a callback
 * that dismisses the dialog. An empty or whitespace-only description only shows a prompt toast and
 * leaves the dialog open.
 */
package app.discussion;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.common.UtilsKt;

import discussion.DiscussionViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final TextInputEditText etDescription;
    public final TopicPostCommentActivity activity;
    /**
     * A shared holder whose value is read at click time, so any change made in the dialog before
     * submit is what gets sent.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef block;
    public final Dialog dialog;

    public ReportSubmitClickListener(TextInputEditText etDescription, TopicPostCommentActivity activity, kotlin.jvm.internal.Ref.BooleanRef block, Dialog dialog) {
        this.etDescription = etDescription;
        this.activity = activity;
        this.block = block;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        TopicPostCommentActivity activity = this.activity;
        String description = StringsKt.trim((CharSequence) String.valueOf(etDescription.getText())).toString();
        if (description.length() > 0) {
            UtilsKt.showActivityProgress(activity);
            UtilsKt.hideKeyboard(activity);
            DiscussionPostItem item = activity.post;
            LiveData data = DiscussionViewModel.updatePost(String.valueOf(item != null ? Integer.valueOf(item.getId()) : null), description,
                    activity.getApp().getUserId(), block.element);
            ReportResultHandler resultHandler = new ReportResultHandler(activity, reported -> {
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
            // Observing with the activity as owner ties delivery of the result to the activity's
            // lifecycle.
            data.observe(activity, new com.ixrevio.doctorsapp.ui.discussion.post.ObserverAdapter(resultHandler));
        } else {
            String str = activity.getString(R.string.please_enter_report_description);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            UtilsKt.showActivityToast(activity, str);
        }
    }
}
