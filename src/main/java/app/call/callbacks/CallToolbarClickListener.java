/*
 * Click handler for the call toolbar, chosen by action code: 0 enters picture-in-picture, 1 starts
 * a switch to video, 2 flips between cameras, and any other value opens a details dialog. The
 * details branch prefers intendedDoctor over userInfo.
 */
package app.call.callbacks;

import android.os.Build;
import android.view.View;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.call.VideoRequestStateHandler;

import app.binding.CallActivityBinding;

import ui.dialogs.IntendedDoctorDialog;
import ui.dialogs.UserInfoDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CallToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallToolbarClickListener(final IxrevioCallActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final IxrevioCallActivity activity = this.activity;
        switch (action) {
            case 0: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Picture-in-picture exists from API 24, but the params overload needs API 26. So
                // API 24–25 use the no-argument form, and older versions do nothing.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        activity.enterPictureInPictureMode(activity.buildPictureInPictureParams());
                    } else {
                        activity.enterPictureInPictureMode();
                    }
                    return;
                }
                return;
            }

            case 1: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallActivityBinding screen = activity.screen;
                if (screen != null) {
                    // The switch-to-video button is disabled before the permission request, so
                    // further taps cannot start another request while this one is in progress.
                    screen.switchToVideoButton.setEnabled(false);
                    activity.requestCameraAndMicPermission(new VideoRequestStateHandler(activity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }

            case 2: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The RTC engine toggles between the front and back cameras.
                activity.getRtcEngine().switchCamera();
                return;
            }

            default: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.intendedDoctor != null) {
                    new IntendedDoctorDialog(activity, activity.intendedDoctor);
                } else if (activity.userInfo != null && view.getVisibility() == 0) {
                    new UserInfoDialog(activity, activity.userInfo);
                }
                return;
            }
        }
    }
}
