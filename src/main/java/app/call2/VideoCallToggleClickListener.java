/*
 * Two call toggles for VideoCallActivity, chosen by actionId. Id 0 flips the speakerphone and its
 * icon, and any other id flips the local video. Turning video off mutes the local stream, shows
 * the off icon and hideSelfIcon, and removes the local preview; turning it on does the reverse.
 * After each video change, hideTargetView receives the engine config's mUid and the new muted
 * flag.
 */
package app.call2;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import io.agora.rtc2.RtcEngine;

public final class VideoCallToggleClickListener implements View.OnClickListener {

    public final int actionId;
    public final VideoCallActivity activity;

    public VideoCallToggleClickListener(VideoCallActivity videoCallActivity, int i) {
        this.actionId = i;
        this.activity = videoCallActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                int i = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The compound ^= flips isSpeakerOn and passes the new value. The engine and the
                // icon therefore agree: true enables speakerphone and loads ic_call_speaker.
                this.activity.getRtcEngine().setEnableSpeakerphone(this.activity.isSpeakerOn ^= true);
                com.bumptech.glide.RequestBuilder requestBuilder = this.activity.getRequestManager()
                        .load(this.activity.isSpeakerOn ? R.drawable.ic_call_speaker : R.drawable.ic_call_speaker_off);
                requestBuilder.into(this.activity.getScreen().speakerIcon);
                return;
            default:
                VideoCallActivity videoCallActivity = this.activity;
                int i5 = VideoCallActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                Timber.Forest forest = Timber.Forest;
                // Logged before the toggle, so the statuses shown are the old values.
                forest.d("onVoiceMuteClicked " + videoCallActivity.remoteSurfaceViews.size() + " video_status: " + videoCallActivity.isVideoMuted + " audio_status: " + videoCallActivity.isMicMuted);

                RtcEngine rtcEngine = videoCallActivity.getRtcEngine();
                // The flag flips first, and the engine call, icon and views all follow the new
                // value.
                videoCallActivity.isVideoMuted ^= true;
                rtcEngine.muteLocalVideoStream(videoCallActivity.isVideoMuted);
                if (videoCallActivity.isVideoMuted) {
                    videoCallActivity.getRequestManager().load(R.drawable.ic_call_video_off).into(videoCallActivity.getScreen().videoMuteIcon);
                    videoCallActivity.getScreen().hideSelfIcon.setVisibility(0);
                    // GONE (8) drops the local preview from the layout, while hideSelfIcon becomes
                    // VISIBLE (0) in its place.
                    videoCallActivity.getScreen().localVideo.setVisibility(8);
                } else {
                    videoCallActivity.getRequestManager().load(R.drawable.ic_call_video).into(videoCallActivity.getScreen().videoMuteIcon);
                    // The preview is shown before hideSelfIcon is removed, mirroring the muted
                    // branch.
                    videoCallActivity.getScreen().localVideo.setVisibility(0);
                    videoCallActivity.getScreen().hideSelfIcon.setVisibility(8);
                }
                boolean isVideoMuted = videoCallActivity.isVideoMuted;
                forest.d("hideLocalView: hide " + isVideoMuted);
                // Runs after the flip, so it receives the engine config's mUid together with the
                // current muted state.
                VideoCallActivity.hideTargetView(videoCallActivity.getEngineConfig().mUid, isVideoMuted);
                return;
        }
    }
}
