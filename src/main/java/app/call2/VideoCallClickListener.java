/*
 * One click listener class serving three controls of VideoCallActivity, with actionId picking the
 * behaviour. Id 0 toggles the visibility of the doctor name, call time and session id texts. Id 1
 * switches the RTC engine's camera. Any other id opens a dialog: the intended-doctor dialog when
 * the activity has one, otherwise the user-info dialog if user info is set and the tapped view is
 * visible.
 */
package app.call2;

import android.view.View;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.IntendedDoctor;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.dialogs.IntendedDoctorDialog;
import ui.dialogs.UserInfoDialog;

public final class VideoCallClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value other than 0 and 1 falls to the dialog branch.
     */
    public final int actionId;
    public final VideoCallActivity activity;

    public VideoCallClickListener(VideoCallActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int i = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // i2 is the visibility for the session id text. It stays 0 (VISIBLE) when the
                // overlay turns on and becomes 4 (INVISIBLE) when it turns off, matching the other
                // two texts.
                int i2 = 0;
                // Toggles the call info overlay
                if (this.activity.isInfoVisible ^= true) {
                    this.activity.getScreen().docNameText.setVisibility(0);
                    this.activity.getScreen().timeText.setVisibility(0);
                } else {
                    // INVISIBLE rather than GONE keeps the texts' space in the layout while
                    // hidden.
                    this.activity.getScreen().docNameText.setVisibility(4);
                    this.activity.getScreen().timeText.setVisibility(4);
                    i2 = 4;
                }
                this.activity.getScreen().sessionIdText.setVisibility(i2);
                return;
            case 1:
                int i3 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Flips the engine between the device's cameras.
                this.activity.getRtcEngine().switchCamera();
                return;
            default:
                int i4 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                IntendedDoctor intendedDoctor = this.activity.intendedDoctor;
                // The intended doctor takes priority, and user info is only the fallback.
                if (intendedDoctor == null) {
                    // User info opens only if it is loaded and the tapped view is VISIBLE (0).
                    // Otherwise the click does nothing.
                    if (this.activity.userInfo != null && view.getVisibility() == 0) {
                        new UserInfoDialog(this.activity, this.activity.userInfo);
                        return;
                    }
                    return;
                }
                new IntendedDoctorDialog(this.activity, intendedDoctor);
                return;
        }
    }
}
