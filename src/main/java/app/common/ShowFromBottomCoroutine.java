/*
 * Starts a slide-up-and-fade-in animation for each view in an array by launching one
 * ShowFromBottomViewCoroutine per view, each in a new scope on the main dispatcher. The loop does
 * not wait, so this coroutine returns Unit before any view has moved, and the launched work is not
 * tied to its job.
 */
package app.common;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@DebugMetadata(
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$showFromBottom$2",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowFromBottomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View[] views;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance from create runs each time, carrying over only the views array and the
        // completion.
        return ((ShowFromBottomCoroutine) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // The array is the caller's own, not a copy, so changes to it before a later invoke change
        // which views are animated.
        for (View v : views) {
            CoroutineScope sc = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
            kotlinx.coroutines.BuildersKt.launch(sc, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowFromBottomViewCoroutine(v, null));
        }

        return Unit.INSTANCE;
    }

    public ShowFromBottomCoroutine(View[] views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowFromBottomCoroutine(this.views, completion);
    }
}
