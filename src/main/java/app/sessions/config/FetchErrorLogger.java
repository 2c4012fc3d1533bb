/*
 * Suspend lambda that logs a failed remote configuration fetch at error level under the tag
 * SessionConfigFetcher. invoke builds a fresh instance holding the message through create and runs
 * its body straight away with Unit. The body therefore finishes without suspending and returns
 * Unit.
 */
package app.sessions.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2",
        f = "RemoteSettings.kt",
        l = {},
        m = "invokeSuspend")
public final class FetchErrorLogger
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public Object errorMessage;

    public FetchErrorLogger(Continuation<? super FetchErrorLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchErrorLogger logger = new FetchErrorLogger((Continuation) continuation);
        // The argument is kept on the new instance, leaving this one unchanged for further
        // invocations.
        logger.errorMessage = obj;
        return (Continuation<Unit>) (Continuation) logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) errorMessage);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object str, Object obj) {
        // The first argument is cast to String, so a non-string message throws ClassCastException.
        return ((FetchErrorLogger) (Object) create((String) str, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
