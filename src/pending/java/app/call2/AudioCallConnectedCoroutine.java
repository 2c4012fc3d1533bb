package app.call2;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

/**
 * This coroutine body has no suspension points. When started, it calls onCallConnected once and
 * completes.
 */
@ik.DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.AudioCallActivity$callConnectedWithReceiver$1", f = "AudioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class AudioCallConnectedCoroutine extends ik.SuspendLambda implements pk.Function2 {
    public final AudioCallActivity activity;

    public AudioCallConnectedCoroutine(AudioCallActivity audioCallActivity, gk.Continuation<? super AudioCallConnectedCoroutine> continuation) {
        super(2, (gk.Continuation) continuation);
        this.activity = audioCallActivity;
    }

    @Override
    public final gk.Continuation<ck.Unit> create(Object obj, gk.Continuation<?> continuation) {
        return (gk.Continuation<ck.Unit>) (gk.Continuation) new AudioCallConnectedCoroutine(this.activity, (gk.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so every launch gets its own
        // continuation.
        return ((AudioCallConnectedCoroutine) (Object) create((zk.CoroutineScope) obj, (gk.Continuation) obj2)).invokeSuspend(ck.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hk.CoroutineSingletons coroutineSingletons = hk.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the activity is touched.
        ck.ResultKt.throwOnFailure(obj);
        AudioCallActivity.onCallConnected(this.activity);
        return ck.Unit.INSTANCE;
    }
}
