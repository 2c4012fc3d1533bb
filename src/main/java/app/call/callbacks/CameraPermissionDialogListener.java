/*
 * Dialog button handler for the camera permission prompt. Action 0 asks the system for camera and
 * microphone access. Any other value skips the request and calls the activity's requestCallUpdate
 * instead. The clicked button index is ignored.
 */
package app.call.callbacks;

import android.content.DialogInterface;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CameraPermissionDialogListener(IxrevioCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        IxrevioCallActivity activity = this.activity;
        switch (action) {
            case 0: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This uses the same request code 1384 as CallPermissionDialogListener, so a
                // result from either dialog arrives with that code.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1384);
                return;
            }
            default: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.requestCallUpdate();
                return;
            }
        }
    }
}
