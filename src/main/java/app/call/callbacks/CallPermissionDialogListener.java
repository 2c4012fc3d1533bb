/*
 * Dialog button handler for the call screen's camera and microphone prompts. The action code given
 * at construction picks the response, and the clicked button index is ignored.
 */
package app.call.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.call.VideoRequestResultHandler;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 requests camera and microphone, action 1 opens this app's system settings page, and any
 * other action retries through requestCameraAndMicPermission.
 */
public final class CallPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallPermissionDialogListener(IxrevioCallActivity activity, int action) {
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
                // The request code 1384 comes back in the activity's onRequestPermissionsResult,
                // which lets that callback tell this request apart from others.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1384);
                return;
            }
            case 1: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The package: URI, built from this app's package name, opens the system details
                // page for this app, where its permissions can be changed by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(fromParts);
                activity.startActivity(intent);
                return;
            }
            default: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The retry goes back through the activity's own permission flow and passes a new
                // VideoRequestResultHandler bound to the same activity.
                activity.requestCameraAndMicPermission(new VideoRequestResultHandler(activity));
                return;
            }
        }
    }
}
