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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for the success branch of sending a peer message in {@link IxrevioCallActivity}.
 * It invokes the caller-supplied {@link #callback} on the main dispatcher after a peer
 * message send succeeds.
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.call.IxrevioCallActivity$sendMessageToReceiver$3$onSuccess$1", f = "IxrevioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class OnSuccessContinuation extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Caller-supplied success callback, invoked on the main dispatcher.
     */
    @NonNull
    public final Function0<Unit> callback;

    /**
     * Creates a new continuation for message send success handling.
     *
     * @param callback the action to execute when the peer message is sent successfully
     * @param completion the Kotlin suspension continuation
     */
    @SuppressWarnings("unchecked")
    public OnSuccessContinuation(@NonNull Function0<Unit> callback, @Nullable Continuation<? super OnSuccessContinuation> completion) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, so the callback is skipped in
        // that case.
        ResultKt.throwOnFailure(obj);
        // The body has no suspension points, so it runs to completion in a single call on the main
        // dispatcher.
        callback.invoke();
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> completion) {
        // Each start gets a fresh instance, so separate launches never share state.
        return (Continuation<Unit>) (Continuation) new OnSuccessContinuation(callback, (Continuation<? super OnSuccessContinuation>) completion);
    }

    @Nullable
    @Override
    public Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // A new instance is built and run directly, with Unit as the resume value.
        return ((OnSuccessContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
