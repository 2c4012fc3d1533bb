/*
 * Handles three call controls of VideoCallActivity, selected by actionId. Id 0 ends the call:
 * before connection it closes the screen with result 0, and for old or follow-up calls it calls
 * completeCall. For other calls it shows progress, saves the session times and profile id through
 * AuthViewModel, and lets EndCallResponseLambda handle the LiveData result. Id 1 toggles the local
 * microphone mute and its icon. Any other id enters picture-in-picture on API 24 and above.
 */
package app.call2;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.common.UtilsKt;
import app.auth2.AuthViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.agora.rtc2.RtcEngine;

public final class VideoCallControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final VideoCallActivity activity;

    public VideoCallControlClickListener(VideoCallActivity videoCallActivity, int i) {
        this.actionId = i;
        this.activity = videoCallActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                int i2 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Any state other than ConnectedState means the call never connected, so nothing
                // is saved. 0 is Activity.RESULT_CANCELED.
                if (!Intrinsics.areEqual(this.activity.callState, VideoCallActivity.CallState.ConnectedState.INSTANCE)) {
                    this.activity.setResult(0);
                    this.activity.finish();
                } else if (Intrinsics.areEqual(this.activity.isOldCall, "1") || Intrinsics.areEqual(this.activity.isFollowUpCall, "1")) {
                    this.activity.completeCall();
                } else {
                    this.activity.showProgress();
                    String str = this.activity.sessionId;
                    // Start and end are formatted by the same helper, with the end taken as the
                    // current wall-clock time in milliseconds.
                    String callStartTimeLong1 = UtilsKt.formatTimestamp(this.activity.callStartTime);
                    String currentTime = UtilsKt.formatTimestamp(System.currentTimeMillis());
                    ProfileResponseDataNew profile = (ProfileResponseDataNew) this.activity.getApp().getProfileData().getValue();
                    String string;
                    // Falls back to "0" when no profile is loaded. For example, a profile with id
                    // 57 sends "57".
                    if (profile == null || (string = Integer.valueOf(profile.getId()).toString()) == null) {
                        string = "0";
                    }
                    LiveData endSession = AuthViewModel.saveSession(str, callStartTimeLong1, currentTime, string, "1");
                    VideoCallActivity.EndCallResponseLambda endCallResponseLambda = new VideoCallActivity.EndCallResponseLambda(this.activity);
                    // The activity is the lifecycle owner, so LiveData delivers the result only
                    // while the activity is started and removes the observer when the activity is
                    // destroyed.
                    endSession.observe(this.activity, new VideoCallActivity.LambdaLiveDataObserver(endCallResponseLambda));
                }
                return;
            case 1:
                int i3 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                RtcEngine rtcEngine = this.activity.getRtcEngine();
                // The flag flips first, and then the engine and the icon both follow the new
                // value. When muted, the icon is ic_call_mic_mute.
                this.activity.isMicMuted ^= true;
                rtcEngine.muteLocalAudioStream(this.activity.isMicMuted);
                com.bumptech.glide.RequestBuilder requestBuilder = this.activity.getRequestManager()
                        .load(this.activity.isMicMuted ? R.drawable.ic_call_mic_mute : R.drawable.ic_call_mic);
                requestBuilder.into(this.activity.getScreen().muteIcon);
                return;
            default:
                int i5 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Picture-in-picture starts at API 24. Below that, the click does nothing.
                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 26 the params from buildPipParams are used. On API 24 and 25 only
                    // the no-argument form exists.
                    if (Build.VERSION.SDK_INT >= 26) {
                        VideoCallActivity videoCallActivity = this.activity;
                        videoCallActivity.enterPictureInPictureMode(videoCallActivity.buildPipParams());
                        return;
                    }
                    this.activity.enterPictureInPictureMode();
                    return;
                }
                return;
        }
    }
}
