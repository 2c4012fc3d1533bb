/*
 * Handles the video permission dialog buttons by requesting CAMERA and RECORD_AUDIO together under
 * request code 1384. Both kinds make the same request. Kind 0 also writes a log line first, so
 * kind only decides whether that log appears.
 */
package app.call2;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPermissionDialogListener implements DialogInterface.OnClickListener {

    public final VideoCallActivity activity;

    public final int kind;

    public VideoPermissionDialogListener(VideoCallActivity videoCallActivity,
                                         int i) {
        this.kind = i;
        this.activity = videoCallActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            int noResult = VideoCallActivity.NO_RESULT;
            VideoCallActivity videoCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
            // The answer arrives in the activity's onRequestPermissionsResult with code 1384,
            // covering both permissions at once.
            ActivityCompat.requestPermissions(videoCallActivity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1384);
        } else {
            int noResult2 = VideoCallActivity.NO_RESULT;
            VideoCallActivity videoCallActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(videoCallActivity2, "this$0");
            AppLogger appLogger = AppLogger.logger;
            appLogger.log("showMessage::positiveButtonListener");
            ActivityCompat.requestPermissions(videoCallActivity2, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1384);
        }
    }
}
