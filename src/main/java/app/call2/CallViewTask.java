/*
 * Runs one of two UI jobs, picked by kind, on an untyped target object that must match that kind.
 * Kind 0 casts the target to the video call activity and renders the remote user's video. Any
 * other kind casts it to the global search fragment and reports removed rows. The constructor
 * takes the integer first and kind second; the integer is a remote user id in one branch and a row
 * count in the other.
 */
package app.call2;

import android.view.SurfaceView;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;
import com.ixrevio.doctorsapp.ui.globalSearch.GlobalSearchFragment;

import app.binding.ActivityVideoCallBinding;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import kotlin.jvm.internal.Intrinsics;

public final class CallViewTask implements Runnable {

    public final int kind;
    public final Object activity;
    public final int uid;

    public CallViewTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.activity = obj;
        this.uid = i;
    }

    @Override
    public final void run() {
        ActivityVideoCallBinding videoCallBinding;
        if (this.kind != 0) {
            GlobalSearchFragment globalSearchFragment = (GlobalSearchFragment) this.activity;
            int count = this.uid;
            int initialPage = GlobalSearchFragment.INITIAL_PAGE;
            Intrinsics.checkNotNullParameter(globalSearchFragment, "this$0");
            // With a count of 5 this tells the adapter that positions 0 through 4 were removed.
            globalSearchFragment.getSearchAdapter().notifyItemRangeRemoved(0, count);
            return;
        }
        int noResult = VideoCallActivity.NO_RESULT;
        VideoCallActivity videoCallActivity = (VideoCallActivity) this.activity;
        int remoteUid = this.uid;
        Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
        ActivityVideoCallBinding videoCallBinding2 = videoCallActivity.screenBinding;
        if (videoCallBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            videoCallBinding = null;
        } else {
            videoCallBinding = videoCallBinding2;
        }
        // Placing the remote surface in the media overlay layer puts it above regular surface
        // views in the same window.
        videoCallBinding.remoteVideo.setZOrderMediaOverlay(true);
        RtcEngine rtcEngine = videoCallActivity.getRtcEngine();
        ActivityVideoCallBinding videoCallBinding3 = videoCallActivity.screenBinding;
        if (videoCallBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            videoCallBinding3 = null;
        }
        SurfaceView surfaceView = videoCallBinding3.remoteVideo;
        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 2, remoteUid));
    }

}
