/*
 * Puts every view in an array into the hidden, lowered state by launching one
 * InitShowHideViewCoroutine per view. Each launch gets a new scope on the main dispatcher. This
 * coroutine therefore completes right away, and the per-view work runs later on the main thread,
 * outside its cancellation.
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

/**
 * Prepares a collection of views to be shown/hidden from bottom.
 */
@DebugMetadata(
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$initShowHideFromBottom$1",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InitShowHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View[] views;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a new copy through create and runs it with Unit, leaving this instance
        // untouched.
        return ((InitShowHideCoroutine) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure. Otherwise the loop runs once, with
        // no suspension point.
        ResultKt.throwOnFailure(result);

        for (View v : views) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitShowHideViewCoroutine(v, null));
        }

        return Unit.INSTANCE;
    }

    public InitShowHideCoroutine(View[] views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitShowHideCoroutine(this.views, completion);
    }

}
