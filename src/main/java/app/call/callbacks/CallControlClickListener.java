/*
 * Click handler for the call screen's media toggles, chosen by action code: 0 flips the
 * speakerphone, and any other value flips the local camera stream. Each branch inverts the
 * activity's flag, passes the new value to the RTC engine, and then redraws the related views from
 * that same flag. This keeps the flag, the engine and the UI in agreement. The binding in
 * activity.screen must be set before any click.
 */
package app.call.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import app.binding.CallActivityBinding;

import androidx.core.content.ContextCompat;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CallControlClickListener implements View.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallControlClickListener(final IxrevioCallActivity activity, final int action) {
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

                // 1. Toggle speaker state
                activity.isSpeakerOn = !activity.isSpeakerOn;

                // 2. Enable/disable speakerphone
                activity.getRtcEngine().setEnableSpeakerphone(activity.isSpeakerOn);

                // 3. Update speaker icon
                CallActivityBinding screen = activity.screen;
                if (screen != null) {
                    Drawable drawable = ContextCompat.getDrawable(
                            activity,
                            activity.isSpeakerOn
                                    ? R.drawable.ic_call_speaker
                                    : R.drawable.ic_call_speaker_off
                    );
                    screen.speakerButton.setIcon(drawable);
                } else {
                    // The binding was never set. This call throws, so the following throw cannot
                    // be reached.
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                return;
            }

            default: {
                final int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppLogger.LogWriter writer = AppLogger.writer;
                // This runs before the toggle, so the logged values are the states from before
                // this click.
                writer.debug("onVoiceMuteClicked video_status: " + activity.isVideoMuted + " audio_status: " + activity.isAudioMuted);

                // 1. Toggle local video state
                activity.isVideoMuted = !activity.isVideoMuted;

                // 2. Mute/unmute local video using RTC engine
                activity.getRtcEngine().muteLocalVideoStream(activity.isVideoMuted);

                // 3. Update UI visibility
                CallActivityBinding screen = activity.screen;
                if (screen != null) {
                    View hideLocalVideo = screen.hideLocalVideoIcon;
                    Intrinsics.checkNotNullExpressionValue(hideLocalVideo, "ivHideLocalVideo");
                    // 0 is View.VISIBLE and 8 is View.GONE. With video muted, the placeholder icon
                    // shows and the local preview leaves the layout; with video on, it is the
                    // reverse.
                    hideLocalVideo.setVisibility(activity.isVideoMuted ? 0 : 8);

                    View localVideo = screen.localVideo;
                    Intrinsics.checkNotNullExpressionValue(localVideo, "localVideo");
                    localVideo.setVisibility(activity.isVideoMuted ? 8 : 0);

                    // 4. Update icon
                    Drawable drawable = ContextCompat.getDrawable(
                            activity,
                            activity.isVideoMuted ? R.drawable.ic_call_video_off : R.drawable.ic_call_video
                    );
                    screen.muteLocalVideoButton.setIcon(drawable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                return;
            }
        }
    }
}
