/*
 * Coroutine body that the RTM listener launches on the main dispatcher when the connection state
 * becomes 4; its only work is calling tryReconnecting on the activity. invoke and create follow
 * the suspend-lambda protocol: create makes a fresh instance holding the same activity and the
 * given completion, and invoke runs that instance's invokeSuspend at once with Unit.
 */
package app.call.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run on the main dispatcher when the RTM connection state changes
 * to reconnecting: {@code tryReconnecting()} starts the reconnection handling of
 * {@link IxrevioCallActivity}.
 *
 * @see IxrevioCallActivity
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.call.IxrevioCallActivity$startListeningToRemoteMessage$1$onConnectionStateChanged$2", f = "IxrevioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class ConnectedHandlerContinuation extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @NonNull
    public final IxrevioCallActivity activity;

    @SuppressWarnings("unchecked")
    public ConnectedHandlerContinuation(
            @NonNull IxrevioCallActivity activity,
            @Nullable Continuation<? super ConnectedHandlerContinuation> completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation; the listener passes a
        // null completion when it builds the first instance.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((ConnectedHandlerContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConnectedHandlerContinuation(activity, (Continuation<? super ConnectedHandlerContinuation>) completion);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed result, this rethrows it before any work, so
        // tryReconnecting does not run on an error.
        ResultKt.throwOnFailure(obj);

        activity.tryReconnecting();

        return Unit.INSTANCE;
    }
}
