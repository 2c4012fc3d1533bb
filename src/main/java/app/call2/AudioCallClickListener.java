/*
 * Routes clicks on two audio call controls, chosen by kind: 0 ends the call and any other value
 * opens the caller details dialog. How the call ends depends on the activity's call state. An
 * unconnected call is simply closed, and an old or follow-up call goes to endCallAndRecord. Any
 * other connected call saves the session through the view model, and the end-call response handler
 * takes over from there.
 */
package app.call2;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.auth2.AuthViewModel;
import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.dialogs.UserInfoDialog;

public final class AudioCallClickListener implements View.OnClickListener {

    public final AudioCallActivity activity;

    public final int kind;

    public AudioCallClickListener(AudioCallActivity aca, int i) {
        this.kind = i;
        this.activity = aca;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            int i = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity, "this$0");
            // The dialog opens only when user info has been loaded and the clicked view is VISIBLE
            // (visibility 0).
            if (!(audioCallActivity.getUserInfo() == null || view.getVisibility() != 0)) {
                new UserInfoDialog(audioCallActivity, audioCallActivity.getUserInfo());
            }
        } else {
            int i2 = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity2, "this$0");
            String string = audioCallActivity2.getString(R.string.ending_call);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(audioCallActivity2, string);
            // A call that never reached the connected state skips session saving; the activity
            // returns RESULT_CANCELED and removes its task.
            if (!Intrinsics.areEqual(audioCallActivity2.callState, AudioCallActivity.CallState.ConnectedState.INSTANCE)) {
                audioCallActivity2.setResult(0);
                audioCallActivity2.finishAndRemoveTask();
            } else if (Intrinsics.areEqual(audioCallActivity2.isOldCall(), "1") || Intrinsics.areEqual(audioCallActivity2.isFollowUpCall(), "1")) {
                audioCallActivity2.endCallAndRecord();
            } else {
                audioCallActivity2.showEndCallProgress();
                String str = audioCallActivity2.sessionId;
                String formattedTime = UtilsKt.formatTimestamp(audioCallActivity2.startTime);
                String formattedTime2 = UtilsKt.formatTimestamp(System.currentTimeMillis());
                ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) audioCallActivity2.getApp().getProfileData().getValue();
                String profileId;
                // Profile id falls back to an empty string while no profile data is loaded; a
                // loaded id of 42 becomes "42".
                if (profileResponseDataNew == null || (profileId = Integer.valueOf(profileResponseDataNew.getId()).toString()) == null) {
                    profileId = "";
                }
                // The observer is bound to the activity as lifecycle owner, and the end-call
                // response handler receives the save result.
                AuthViewModel.saveSession(str, formattedTime, formattedTime2, profileId, "2").observe(audioCallActivity2, new AudioCallActivity.FunctionObserver(new AudioCallActivity.EndCallResponseHandler(audioCallActivity2)));
            }
        }
    }
}
