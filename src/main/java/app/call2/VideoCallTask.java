/*
 * Runs one of two video call actions by kind: 0 retries the connection through tryReconnecting,
 * and any other value closes the activity.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallTask implements Runnable {

    public final VideoCallActivity activity;

    public final int kind;

    public VideoCallTask(VideoCallActivity videoCallActivity, int i) {
        this.kind = i;
        this.activity = videoCallActivity;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            int noResult = VideoCallActivity.NO_RESULT;
            VideoCallActivity videoCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
            // Result 0 is RESULT_CANCELED, so the caller sees the video call as cancelled; plain
            // finish leaves the task in place.
            videoCallActivity.setResult(0);
            videoCallActivity.finish();
            return;
        }
        int noResult2 = VideoCallActivity.NO_RESULT;
        VideoCallActivity videoCallActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(videoCallActivity2, "this$0");
        videoCallActivity2.tryReconnecting();
    }
}
