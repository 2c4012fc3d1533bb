/*
 * Button handler for a permission dialog in VideoCallActivity. actionId 0 asks the system again
 * for camera and microphone access. Any other id opens this app's details page in system settings.
 */
package app.call2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCallPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final VideoCallActivity activity;

    public VideoCallPermissionDialogListener(VideoCallActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                int i2 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // 1384 is the request code. The activity's permission result callback receives it
                // back and can match it to this request.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1384);
                return;
            default:
                int i3 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI with this app's package name points the settings screen at this
                // app rather than the general list.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivity(intent);
                return;
        }
    }
}
