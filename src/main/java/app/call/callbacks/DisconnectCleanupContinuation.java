/*
 * Coroutine body that the RTM listener launches on the main dispatcher when the connection state
 * becomes 3. It hides the reconnecting text, then cancels and clears the activity's reconnectJob
 * field. create and invoke build a fresh instance around the same activity and run invokeSuspend
 * directly with Unit.
 */
package app.call.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import java.util.concurrent.CancellationException;

import app.binding.CallActivityBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine body run on the main dispatcher when the RTM connection state changes
 * to connected: hides the reconnecting text and cancels the reconnect job of
 * {@link IxrevioCallActivity}.
 *
 * @see IxrevioCallActivity
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.call.IxrevioCallActivity$startListeningToRemoteMessage$1$onConnectionStateChanged$1", f = "IxrevioCallActivity.kt", l = {}, m = "invokeSuspend")
public final class DisconnectCleanupContinuation extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @NonNull
    public final IxrevioCallActivity activity;

    @SuppressWarnings("unchecked")
    public DisconnectCleanupContinuation(
            @NonNull IxrevioCallActivity activity,
            @Nullable Continuation<? super DisconnectCleanupContinuation> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Nullable
    @Override
    public Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((DisconnectCleanupContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DisconnectCleanupContinuation(activity, (Continuation<? super DisconnectCleanupContinuation>) completion);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result, so no view is touched when the coroutine resumes
        // with an error.
        ResultKt.throwOnFailure(obj);

        CallActivityBinding screen = activity.screen;
        // A null binding means screen has not been assigned yet; the intrinsic throws Kotlin's
        // uninitialized-property exception naming "screen", and the throw null after it is never
        // reached.
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        screen.reconnectingText.setVisibility(View.GONE);
        // The job is read once into a local, so the null check and the cancel act on the same
        // value; a null cause gives a plain cancellation.
        Job job = activity.reconnectJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Clearing the field means a later connected event finds no job and skips the cancel.
        activity.reconnectJob = null;

        return Unit.INSTANCE;
    }
}
