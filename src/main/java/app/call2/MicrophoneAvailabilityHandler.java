/*
 * Handles the result of the microphone availability check for a video call. When the microphone is
 * free, it sets up the video engine from saved preferences and intent extras, turns on audio and
 * speaker output, binds the local preview, and joins the session's channel. When it is not, it
 * shows an error dialog and joins nothing. The order matters: the engine is configured before
 * video and audio are enabled, and the local view is bound before joining, so the first frames
 * render.
 */
package app.call2;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.SurfaceView;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.binding.ActivityVideoCallBinding;
import app.common.AppConfig;
import app.common.UtilsKt;
import app.logging.AppLogger;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MicrophoneAvailabilityHandler extends Lambda implements Function1 {
    public final VideoCallActivity activity;

    public MicrophoneAvailabilityHandler(VideoCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The argument arrives untyped and is unboxed as a Boolean.
        boolean microphoneAvailable = (Boolean) o;
        AppLogger.LogWriter logWriter = AppLogger.logWriter;
        logWriter.debug("isMicrophoneAvailable callback: microphoneAvailable " + microphoneAvailable);
        VideoCallActivity video = this.activity;
        if (microphoneAvailable) {
            int noResult = VideoCallActivity.NO_RESULT;
            ((App) video.getApplication()).getUserSettings().mChannelName = video.sessionId;
            video.addCallHandler(video);
            String stringExtra = video.getIntent().getStringExtra("xdL_encr_key_");
            // Missing extras become empty strings, so the engine setup always gets non-null
            // values.
            if (stringExtra == null) {
                stringExtra = "";
            }
            String stringExtra2 = video.getIntent().getStringExtra("tOK_edsx_Mode");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            // the key itself is kept out of the log
            logWriter.debug("encryptionKey: ".concat(stringExtra.isEmpty() ? "" : "***"));
            logWriter.debug("encryptionMode: ".concat(stringExtra2));
            String encryptionKey = stringExtra;
            String encryptionMode = stringExtra2;
            VideoEncoderConfiguration.VideoDimensions[] dimen = AppConfig.videoDimensions;
            SharedPreferences vPrefMgr = PreferenceManager.getDefaultSharedPreferences(video.getApplicationContext());
            int profileIndex = vPrefMgr.getInt("pref_profile_index", 2);
            // A saved index past the end of the dimensions table is reset to 2 and saved back. For
            // example, with 4 entries a stored 6 fails 6 > 3, and the code stores and uses 2.
            if (profileIndex > dimen.length - 1) {
                SharedPreferences.Editor editor = vPrefMgr.edit();
                editor.putInt("pref_profile_index", 2);
                editor.apply();
                profileIndex = 2;
            }
            VideoEncoderConfiguration.VideoDimensions videoDimension = dimen[profileIndex];
            VideoEncoderConfiguration.FRAME_RATE[] fpss = AppConfig.frameRates;
            SharedPreferences pPrefMgr = PreferenceManager.getDefaultSharedPreferences(video.getApplicationContext());
            int fpsIndex = 3;
            // Same bound check for frame rate, with a default of 3. An out-of-range stored value
            // is overwritten with 3 and index 3 is used.
            int storedFpsIndex = pPrefMgr.getInt("pref_ENC_fps", 3);
            if (storedFpsIndex > fpss.length - 1) {
                SharedPreferences.Editor editor2 = pPrefMgr.edit();
                editor2.putInt("pref_ENC_fps", 3);
                editor2.apply();
            } else {
                fpsIndex = storedFpsIndex;
            }
            // Dimension, frame rate and encryption settings are applied before video and audio are
            // enabled below.
            video.configEngine(videoDimension, fpss[fpsIndex], encryptionKey, encryptionMode);
            video.getRtcEngine().enableVideo();
            video.getRtcEngine().enableAudio();
            video.getRtcEngine().enableLocalAudio(true);
            video.getRtcEngine().setDefaultAudioRoutetoSpeakerphone(true);
            video.getRtcEngine().setEnableSpeakerphone(true);
            // This renderer view is the local preview. It is also stored at key 0 of
            // remoteSurfaceViews, so code that walks that map finds the local stream under uid 0.
            SurfaceView localVideoSurface = RtcEngine.CreateRendererView(video.getApplicationContext());
            video.setLocalPreview(true, localVideoSurface);
            localVideoSurface.setZOrderOnTop(false);
            localVideoSurface.setZOrderMediaOverlay(false);
            video.remoteSurfaceViews.put(0, localVideoSurface);
            ActivityVideoCallBinding videoCallBinding = video.screenBinding;
            if (videoCallBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // setZOrderMediaOverlay(true) layers the local view's surface above the other video
            // surface instead of hiding behind it.
            videoCallBinding.localVideo.setZOrderMediaOverlay(true);
            RtcEngine engine = video.getRtcEngine();
            ActivityVideoCallBinding videoCallBinding2 = video.screenBinding;
            if (videoCallBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            SurfaceView localSurface = videoCallBinding2.localVideo;
            engine.setupLocalVideo(new VideoCanvas(localSurface, 2, 0));
            String sessionId = video.sessionId;
            ProfileResponseDataNew value = (ProfileResponseDataNew) video.getApp().getProfileData().getValue();
            // Joins with the profile id, or 0 when no profile has loaded yet.
            video.joinCallChannel(value != null ? value.getId() : 0, sessionId);
            video.getEngineConfig();
            // Stream 0 is AudioManager.STREAM_VOICE_CALL, so the hardware volume keys control call
            // volume.
            video.setVolumeControlStream(0);
        } else {
            // The else branch shows an explanatory dialog and leaves the engine untouched.
            UtilsKt.showConfirmDialog(video, null, video.getString(com.ixrevio.doctorsapp.R.string.error_microphone_unavailable), false, null,
                    null, false, null, null, false, null, null, 4093);
        }
        return Unit.INSTANCE;
    }
}
