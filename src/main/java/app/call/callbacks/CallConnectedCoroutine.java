/*
 * Coroutine body, run once the call connects with the receiver, that cancels the activity's
 * pending connection job and completes with Unit. It never suspends, so create, invoke and
 * invokeSuspend form a straight path. invoke builds a fresh instance bound to the same activity
 * and runs its body at once.
 */
package app.call.callbacks;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.ixrevio.doctorsapp.call.IxrevioCallActivity$callConnectedWithReceiver$1", f = "IxrevioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class CallConnectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxrevioCallActivity activity;

    public CallConnectedCoroutine(IxrevioCallActivity activity, Continuation<? super CallConnectedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so a continuation is never shared between runs.
        return (Continuation<Unit>) (Continuation) new CallConnectedCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallConnectedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and cancelConnectionJob is
        // skipped.
        ResultKt.throwOnFailure(obj);
        int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
        this.activity.cancelConnectionJob();
        return Unit.INSTANCE;
    }
}
