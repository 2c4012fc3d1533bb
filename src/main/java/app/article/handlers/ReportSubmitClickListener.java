/*
 * Sends a report when the dialog's confirm button is clicked. It reads and trims the description.
 * For a non-empty description it shows the activity's progress indicator, calls a view model
 * method with the item id, description, user id and current block flag, and observes the returned
 * LiveData through a CallbackObserver wrapping a result handler. That handler is given the dialog,
 * the item and the position. The mode decides which activity and item types the stored references
 * are cast to, and which view model call is made.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.CallbackObserver;
import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import discussion.DiscussionViewModel;
import discussion.ReportResultHandler;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Confirm button of the report dialog.
 * The [mode] chooses the report flow: a reply (mode 0), a comment (mode 1) or a discussion post (any other mode).
 * An empty description shows a message instead of sending the report.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {
    /**
     * Must match the runtime types of activity and item: a mismatch makes the cast in the chosen
     * branch throw ClassCastException.
     */
    public final int mode;
    public final TextInputEditText etDescription;
    /**
     * Cast down to DetailScreenActivity for modes 0 and 1, and to GroupDiscussionActivity in every
     * other mode.
     */
    public final BaseActivity activity;
    public final Parcelable item;
    /**
     * Read at click time, so the checkbox state at the moment of submission is what gets sent.
     */
    public final Ref.BooleanRef block;
    public final Dialog dialog;
    /**
     * Not used in the request; it is only handed on to the result handler.
     */
    public final int position;

    public ReportSubmitClickListener(TextInputEditText etDescription,
                                     BaseActivity activity,
                                     Parcelable item,
                                     Ref.BooleanRef block,
                                     Dialog dialog,
                                     int position,
                                     int mode) {
        this.mode = mode;
        this.etDescription = etDescription;
        this.activity = activity;
        this.item = item;
        this.block = block;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                // Reply flow: the item must be an ArticleReply, and it is reported through
                // feedViewModel.flagComment.
                DetailScreenActivity detailActivity = (DetailScreenActivity) activity;
                ArticleReply reply = (ArticleReply) item;
                // The text is trimmed first, so a description of only spaces counts as empty.
                String description = StringsKt.trim(String.valueOf(etDescription.getText())).toString();
                // On empty input only a toast is shown: no request is made and this method does
                // not dismiss the dialog.
                if (description.length() > 0) {
                    // Progress is shown before the request starts, and nothing in this method
                    // hides it again.
                    UtilsKt.showActivityProgress(detailActivity);
                    // The id is sent as a string, with the user id from the app object and the
                    // block flag as the last argument.
                    LiveData data = detailActivity.feedViewModel.flagComment(
                            String.valueOf(reply.getId()),
                            description,
                            detailActivity.getApp().getUserId(),
                            block.element
                    );
                    // The observer is tied to the activity's lifecycle. The handler is written
                    // with its full name because discussion.ReportResultHandler is imported under
                    // the same simple name.
                    data.observe(detailActivity, new CallbackObserver(
                            new app.article.handlers.ReportResultHandler(detailActivity, dialog, reply, position)));
                } else {
                    UtilsKt.showActivityToast(detailActivity, detailActivity.getString(R.string.please_enter_report_description));
                }
                return;
            }
            // Comment flow: same steps as the reply flow, but it casts the item to ArticleComments
            // and calls reportComment with ReportResponseHandler3.
            case 1: {
                DetailScreenActivity detailActivity = (DetailScreenActivity) activity;
                ArticleComments comments = (ArticleComments) item;
                String description = StringsKt.trim(String.valueOf(etDescription.getText())).toString();
                if (description.length() > 0) {
                    UtilsKt.showActivityProgress(detailActivity);
                    LiveData data = detailActivity.feedViewModel.reportComment(
                            String.valueOf(comments.getId()),
                            description,
                            detailActivity.getApp().getUserId(),
                            block.element
                    );
                    data.observe(detailActivity, new CallbackObserver(
                            new ReportResponseHandler3(detailActivity, dialog, comments, position)));
                } else {
                    UtilsKt.showActivityToast(detailActivity, detailActivity.getString(R.string.please_enter_report_description));
                }
                return;
            }
            default: {
                // Post flow: the activity must be a GroupDiscussionActivity and the item a
                // DiscussionPostItem.
                GroupDiscussionActivity discussionActivity = (GroupDiscussionActivity) activity;
                DiscussionPostItem post = (DiscussionPostItem) item;
                String description = StringsKt.trim(String.valueOf(etDescription.getText())).toString();
                if (description.length() > 0) {
                    UtilsKt.showActivityProgress(discussionActivity);
                    // A ViewModelProvider scoped to the activity returns the activity's existing
                    // DiscussionViewModel of this class, or creates and keeps one.
                    DiscussionViewModel discussionViewModel =
                            new androidx.lifecycle.ViewModelProvider(discussionActivity).get(DiscussionViewModel.class);
                    // The report goes through updatePost, with the same four arguments as the
                    // other flows.
                    LiveData data = discussionViewModel.updatePost(
                            String.valueOf(post.getId()),
                            description,
                            discussionActivity.getApp().getUserId(),
                            block.element
                    );
                    // This handler is the imported discussion.ReportResultHandler, not the one in
                    // this package.
                    data.observe(discussionActivity, new CallbackObserver(
                            new ReportResultHandler(discussionActivity, dialog, post, position)));
                } else {
                    UtilsKt.showActivityToast(discussionActivity, discussionActivity.getString(R.string.please_enter_report_description));
                }
                return;
            }
        }
    }
}
