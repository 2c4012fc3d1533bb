package app.call.callbacks;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import concurrency.TaskScope;

import continuation.ResumeHandle;

import core.Results;
import core.VoidResult;

import coroutines.CoroutineDebugInfo;
import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import suspension.SuspendMarker;

/**
 * A suspend block with no suspension points that cancels the activity's connection job when run.
 */
@CoroutineDebugInfo(c = "com.ixrevio.doctorsapp.call.IxrevioCallActivity$callConnectedWithReceiver$1", f = "IxrevioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class CallConnectedCoroutine extends SuspendBlock implements TwoArgFunction {
    public final IxrevioCallActivity activity;

    public CallConnectedCoroutine(IxrevioCallActivity activity, ResumeHandle<? super CallConnectedCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.activity = activity;
    }

    @Override
    public final ResumeHandle<VoidResult> create(Object obj, ResumeHandle<?> continuation) {
        // Each create returns a fresh instance bound to the same activity, so runs do not share
        // state.
        return (ResumeHandle<VoidResult>) (ResumeHandle) new CallConnectedCoroutine(this.activity, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke goes through create, so this instance itself is never run directly.
        return ((CallConnectedCoroutine) (Object) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // The incoming result is checked before the job is cancelled.
        Results.throwOnFailure(obj);
        int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
        this.activity.cancelConnectionJob();
        return VoidResult.INSTANCE;
    }
}
