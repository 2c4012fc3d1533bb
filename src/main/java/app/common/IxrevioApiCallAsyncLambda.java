/*
 * Suspend block that turns a Retrofit response that has already arrived into a result by calling
 * UtilsKt.toResult. It never suspends: each run creates a fresh copy that holds the same response
 * and completes in one step.
 */
package app.common;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixrevio.doctorsapp.util.UtilsKt$ixrevioApiCallAsync$2", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class IxrevioApiCallAsyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final retrofit2.Response<Object> deferred;

    public IxrevioApiCallAsyncLambda(retrofit2.Response<Object> deferred, Continuation<? super IxrevioApiCallAsyncLambda> continuation) {
        super(2, (Continuation) continuation);
        this.deferred = deferred;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery starts the block through create, and the new copy carries the
        // captured response so that invokeSuspend can read it.
        return (Continuation<Unit>) (Continuation) new IxrevioApiCallAsyncLambda(deferred, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IxrevioApiCallAsyncLambda) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in on resume is rethrown before the response is converted.
        ResultKt.throwOnFailure(obj);
        return UtilsKt.toResult(deferred);
    }
}
