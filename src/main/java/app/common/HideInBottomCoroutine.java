/*
 * Starts a slide-down-and-fade-out animation for each view in an array by launching one
 * HideInBottomViewCoroutine per view. Each launch uses its own new scope on the main dispatcher,
 * so this coroutine finishes at once without waiting for the animations, and cancelling it does
 * not cancel them.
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
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$hideInBottom$2",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HideInBottomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View[] views;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Each invoke runs on a new instance from create, so one lambda object can be started any
        // number of times.
        return ((HideInBottomCoroutine) (Continuation) this.create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // An empty array launches nothing. Each view's work is queued onto the main thread in
        // array order rather than run inline.
        for (View v : views) {
            CoroutineScope sc = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
            kotlinx.coroutines.BuildersKt.launch(sc, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HideInBottomViewCoroutine(v, null));
        }

        return Unit.INSTANCE;
    }

    public HideInBottomCoroutine(View[] views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideInBottomCoroutine(this.views, completion);
    }

}
