/*
 * Suspend lambda that starts the local camera of VideoCallActivity through its static
 * startCameraFn, then completes with Unit. The body has no suspension points, so the camera start
 * runs in one step as soon as the coroutine is dispatched.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$callConnectedWithReceiver$1", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoCallConnectedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The only captured state, carried into each new instance that create makes.
    public final VideoCallActivity activity;

    public VideoCallConnectedCoroutine(VideoCallActivity videoCallActivity, kotlin.coroutines.Continuation<? super VideoCallConnectedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = videoCallActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create call returns a new instance, keeping every launch's continuation separate.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VideoCallConnectedCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called by the coroutine machinery with a scope and a continuation. The scope is only
        // cast, and then the new instance is started with Unit.
        return ((VideoCallConnectedCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the camera is not started in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        VideoCallActivity.startCameraFn(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
