/*
 * Handles positive clicks for several dialogs, where kind picks the action and also the concrete
 * activity class the stored BaseActivity is cast to. The actions are: open the app's store
 * listing, delete the current discussion post, open this app's system settings page, or mark a
 * detail screen's result as changed and hide its lab controls.
 */
package app.imagezoom;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.common.UtilsKt;
import app.discussion.DeletePostHandler;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.CallbackObserverWrapper;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import discussion.DeletePostMessageAction;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * A kind that does not match the activity's real class causes a ClassCastException on click,
     * because each branch casts without checking.
     */
    public final int kind;
    public final BaseActivity activity;

    public DialogClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                Intent data = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.clinicapp"));

                // Tries the market scheme first; if no app handles it, it falls back to the web
                // listing, and if neither resolves, the click does nothing.
                if (data.resolveActivity(baseActivity.getPackageManager()) == null) {
                    data = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.clinicapp"));
                    if (data.resolveActivity(baseActivity.getPackageManager()) == null) {
                        return;
                    }
                }

                // Request code 600 identifies this launch when the result comes back to the
                // activity.
                baseActivity.startActivityForResult(data, 600);
                return;
            case 1:
                TopicPostCommentActivity topicPostCommentActivity = (TopicPostCommentActivity) baseActivity;
                // The dialog is dismissed before the progress indicator is shown over the
                // activity.
                dialogInterface.dismiss();
                UtilsKt.showActivityProgress(topicPostCommentActivity);
                topicPostCommentActivity.getViewModel();
                DiscussionPostItem discussionPostItem = topicPostCommentActivity.post;
                // A missing post gives the id 0 through intOrZero instead of a null dereference.
                int intOrZero = UtilsKt.intOrZero(discussionPostItem != null ? Integer.valueOf(discussionPostItem.getId()) : null);
                String userId = topicPostCommentActivity.getApp().getUserId();
                LiveData liveData = UtilsKt.toLiveData(new DeletePostMessageAction(intOrZero, userId, null));
                DeletePostHandler deletePostHandler = new DeletePostHandler(topicPostCommentActivity);
                // Observing with the activity as lifecycle owner ties delivery of the delete
                // result to that activity's lifecycle.
                liveData.observe(topicPostCommentActivity, new CallbackObserverWrapper(deletePostHandler));
                return;
            case 2:
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI for this app opens its own application details page in system
                // settings.
                intent.setData(Uri.fromParts("package", homeActivity.getPackageName(), null));
                homeActivity.startActivity(intent);
                return;
            default:
                DetailSeldaRioActivity detailSeldaRioActivity = (DetailSeldaRioActivity) baseActivity;
                detailSeldaRioActivity.resultChanged = true;
                detailSeldaRioActivity.refreshScreen();
                // 8 is View.GONE; the four lab controls are hidden after refreshScreen runs.
                detailSeldaRioActivity.screen.fabAddLab.setVisibility(8);
                detailSeldaRioActivity.screen.rvLabs.setVisibility(8);
                detailSeldaRioActivity.screen.tilSelectLab.setVisibility(8);
                detailSeldaRioActivity.screen.btnApproveLabOrder.setVisibility(8);
                return;
        }
    }
}
