package app.call2;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

/**
 * This coroutine body has no suspension points. When started, it calls startCameraFn once and
 * completes.
 */
@ik.DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$callConnectedWithReceiver$1", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoCallConnectedCoroutine extends ik.SuspendLambda implements pk.Function2 {
    public final VideoCallActivity activity;

    public VideoCallConnectedCoroutine(VideoCallActivity videoCallActivity, gk.Continuation<? super VideoCallConnectedCoroutine> continuation) {
        super(2, (gk.Continuation) continuation);
        this.activity = videoCallActivity;
    }

    @Override
    public final gk.Continuation<ck.Unit> create(Object obj, gk.Continuation<?> continuation) {
        return (gk.Continuation<ck.Unit>) (gk.Continuation) new VideoCallConnectedCoroutine(this.activity, (gk.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so every launch gets its own
        // continuation.
        return ((VideoCallConnectedCoroutine) (Object) create((zk.CoroutineScope) obj, (gk.Continuation) obj2)).invokeSuspend(ck.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hk.CoroutineSingletons coroutineSingletons = hk.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the camera is touched.
        ck.ResultKt.throwOnFailure(obj);
        VideoCallActivity.startCameraFn(this.activity);
        return ck.Unit.INSTANCE;
    }
}
