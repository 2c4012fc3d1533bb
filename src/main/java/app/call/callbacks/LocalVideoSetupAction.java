/*
 * Function1 callback that, when given true, switches the call activity into video mode. It marks
 * the call as video, routes audio to the speakerphone, turns on video in the RTC engine, binds the
 * local preview surface, and then lets the activity lay out its call views. Given false, it does
 * nothing.
 */
package app.call.callbacks;

import android.view.SurfaceView;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import app.binding.CallActivityBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalVideoSetupAction extends Lambda implements Function1 {
    public final IxrevioCallActivity activity;

    public LocalVideoSetupAction(IxrevioCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object shouldSetup) {
        // The argument is cast and unboxed, so null or a non-Boolean argument throws.
        if ((Boolean) shouldSetup) {
            IxrevioCallActivity activity = this.activity;
            activity.isVideoCall = true;
            activity.getRtcEngine().setDefaultAudioRoutetoSpeakerphone(true);
            activity.getRtcEngine().setEnableSpeakerphone(true);
            activity.getRtcEngine().enableVideo();

            CallActivityBinding screen = activity.screen;
            if (screen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // This places the local preview surface above other surfaces in the window, so it
            // stays visible on top.
            screen.localVideo.setZOrderMediaOverlay(true);

            RtcEngine engine = activity.getRtcEngine();
            CallActivityBinding screen2 = activity.screen;
            if (screen2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // A user id that is not an integer, for example "abc", gives uid 0.
            Integer parsed = StringsKt.toIntOrNull(activity.getApp().getUserId());
            int intValue = parsed != null ? parsed : 0;
            SurfaceView localVideo = screen2.localVideo;
            // The canvas ties the local stream to localVideo. Its second argument is the render
            // mode, and the parsed uid comes last.
            engine.setupLocalVideo(new VideoCanvas(localVideo, 1, intValue));
            // setupCallViews runs only after the engine and canvas are fully configured.
            activity.setupCallViews();
        }
        return Unit.INSTANCE;
    }
}
