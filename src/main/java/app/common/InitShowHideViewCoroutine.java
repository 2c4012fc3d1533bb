/*
 * Sets one view to the state the hide animation ends in and the show animation starts from: GONE,
 * fully transparent and shifted down by its own height. The properties are set directly, with no
 * animation.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$initShowHideFromBottom$1$1$1",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InitShowHideViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InitShowHideViewCoroutine) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        View it = this.view;
        Intrinsics.checkNotNullParameter(it, "<this>");
        it.setVisibility(View.GONE);
        // getHeight returns the last laid-out height; a view that was never laid out has height 0
        // and is not shifted.
        it.setTranslationY((float) it.getHeight());
        it.setAlpha(0.0F);

        return Unit.INSTANCE;
    }

    public InitShowHideViewCoroutine(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    // create ignores the scope argument; only the view and the completion carry over to the new
    // instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitShowHideViewCoroutine(this.view, completion);
    }
}
