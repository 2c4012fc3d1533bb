package app.call.callbacks;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import app.binding.CallActivityBinding;

import app.common.AppConfig;
import app.common.UtilsKt;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the result of the microphone availability check in {@link IxrevioCallActivity}.
 *
 * <p>When the microphone is available, it configures the Agora RTC engine, joins the call
 * channel and starts audio (and video for video calls). When not available, an error
 * dialog is shown instead.</p>
 *
 * @see IxrevioCallActivity
 */
public final class MicrophoneAvailableHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    @NonNull
    public final IxrevioCallActivity activity;

    public MicrophoneAvailableHandler(@NonNull IxrevioCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    @NonNull
    public Unit invoke(Boolean isMicrophoneAvailable) {
        // The Boolean is unboxed at the check below, so a null argument throws
        // NullPointerException.
        timber.log.Timber.Forest.i("isMicrophoneAvailable callback: microphoneAvailable " + isMicrophoneAvailable);
        if (isMicrophoneAvailable) {
            ((App) activity.getApplication()).getUserSettings().mChannelName = activity.sessionId;
            // The channel name goes into the shared user settings before the event handler is
            // registered and the channel is joined.
            activity.addCallHandler(activity);

            // Resolve encryption parameters from the incoming intent extras
            String encryptionKey = activity.getIntent().getStringExtra("xdL_encr_key_");
            // Missing extras become empty strings, so configEngine never receives null for the key
            // or the mode.
            String encryptionMode = "";
            if (encryptionKey == null) {
                encryptionKey = "";
            }
            String modeExtra = activity.getIntent().getStringExtra("tOK_edsx_Mode");
            if (modeExtra != null) {
                encryptionMode = modeExtra;
            }

            // Only whether a key is present is logged, never the key itself
            timber.log.Timber.Forest.i("encryptionKey: ".concat(encryptionKey.isEmpty() ? "not set" : "set"));
            timber.log.Timber.Forest.i("encryptionMode: ".concat(encryptionMode));

            VideoEncoderConfiguration.VideoDimensions[] videoDimension = AppConfig.videoDimensions;

            // Choose video encoding resolution (fall back to the default index if the stored one is out of range)
            int index = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt(
                    "pref_profile_index", 2);
            // Only an index past the end is replaced, and the default is written back so the bad
            // value is not read again. With three dimensions the last valid index is 2, so a
            // stored 5 becomes 2. The fallback 2 itself needs at least three entries in
            // AppConfig.videoDimensions.
            if (index > videoDimension.length - 1) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                pref.edit().putInt("pref_profile_index", 2).apply();
                index = 2;
            }
            VideoEncoderConfiguration.VideoDimensions dimension = videoDimension[index];

            // Choose FPS (fall back to the default index if the stored one is out of range)
            VideoEncoderConfiguration.FRAME_RATE[] frameRateValues = AppConfig.frameRates;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            int rate = pref.getInt("pref_ENC_fps", 3);
            // Frame rates follow the same rule. The fallback 3 needs at least four entries in
            // AppConfig.frameRates, or the lookup below throws.
            if (rate > frameRateValues.length - 1) {
                SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                pref2.edit().putInt("pref_ENC_fps", 3).apply();
                rate = 3;
            }
            VideoEncoderConfiguration.FRAME_RATE frameRate = frameRateValues[rate];

            // Push encoder + encryption configuration to the Agora SDK
            activity.configEngine(dimension, frameRate, encryptionKey, encryptionMode);

            // Start audio
            activity.getRtcEngine().enableAudio();
            activity.getRtcEngine().enableLocalAudio(true);

            // Route audio to the speaker for video calls; enable the camera overlay
            if (activity.isVideoCall) {
                activity.getRtcEngine().setDefaultAudioRoutetoSpeakerphone(true);
                activity.getRtcEngine().setEnableSpeakerphone(true);
                activity.getRtcEngine().enableVideo();

                CallActivityBinding screen = activity.screen;
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // This puts the local preview surface above other media surfaces, so it stays
                // visible over the remote video.
                screen.localVideo.setZOrderMediaOverlay(true);
                RtcEngine engine = activity.getRtcEngine();
                CallActivityBinding screen2 = activity.screen;
                if (screen2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // In a VideoCanvas, uid 0 refers to the local user. Hidden mode crops the frame to
                // fill the view.
                engine.setupLocalVideo(
                        new VideoCanvas(
                                screen2.localVideo,
                                VideoCanvas.RENDER_MODE_HIDDEN,
                                0));
            } else {
                // Audio-only calls turn video off and keep sound off the speakerphone.
                activity.getRtcEngine().disableVideo();
                activity.getRtcEngine().setDefaultAudioRoutetoSpeakerphone(false);
                activity.getRtcEngine().setEnableSpeakerphone(false);
            }

            // Join the Agora channel
            String sessionId = activity.sessionId;
            ProfileResponseDataNew profile = (ProfileResponseDataNew) activity.getApp().profileData.getValue();
            // The channel is joined only after the encoder, encryption and audio/video setup
            // above. If the profile has not loaded yet, 0 is passed as the id.
            activity.joinCallChannel(profile != null ? profile.getId() : 0, sessionId);
            activity.getEngineConfig();

            // Hardware volume buttons control the voice call stream
            activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            // Microphone unavailable — inform the user
            String errorString = activity.getString(R.string.error_microphone_unavailable);
            // In this case nothing is configured and no channel is joined. Only the dialog is
            // shown.
            UtilsKt.showConfirmDialog(activity, null, errorString,
                    false, null, null, false,
                    null, null, false,
                    null, null, 4093);
        }
        return Unit.INSTANCE;
    }
}
