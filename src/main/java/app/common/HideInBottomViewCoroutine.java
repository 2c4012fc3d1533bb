/*
 * Animates one view downward out of sight. It first resets the view to fully visible at its
 * resting position, then over 200 ms moves it down by its own height while fading it to
 * transparent. A HideViewOnEndListener sets it to GONE when the animation ends.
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
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$hideInBottom$2$1$1",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HideInBottomViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HideInBottomViewCoroutine) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, "<this>");
        // Resetting first makes the animation start from the shown state, even if the view was
        // hidden or in the middle of another animation.
        target.setVisibility(View.VISIBLE);
        target.setAlpha(1.0F);
        target.setTranslationY(0.0F);
        // The slide distance is read at the start. A view that has not been laid out has height 0
        // and only fades. setListener replaces any listener that an earlier animate() call on this
        // view set.
        target.animate()
                .setDuration(200L)
                .translationY((float) target.getHeight())
                .setListener(new HideViewOnEndListener(target))
                .alpha(0.0F)
                .start();

        return Unit.INSTANCE;
    }

    public HideInBottomViewCoroutine(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideInBottomViewCoroutine(this.view, completion);
    }

}
