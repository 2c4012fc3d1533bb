/*
 * Animates one view into sight from below. It makes the view visible, transparent and shifted down
 * by its own height, then over 200 ms slides it to its resting place while fading it to opaque.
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
        c = "com.ixrevio.doctorsapp.util.ShowInShowOutAnimationsKt$showFromBottom$2$1$1",
        f = "ShowInShowOutAnimations.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowFromBottomViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowFromBottomViewCoroutine) (Continuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, "<this>");

        // Setting the start values directly means a view left in any state by a hide or an init
        // starts from the same point.
        target.setVisibility(View.VISIBLE);
        target.setAlpha(0.0F);
        target.setTranslationY((float) target.getHeight());
        // setListener with the no-op listener replaces any listener an earlier animate() call on
        // this view set, such as the HideViewOnEndListener from a hide.
        target.animate()
                .setDuration(200L)
                .translationY(0.0F)
                .setListener(new NoOpAnimatorListener())
                .alpha(1.0F)
                .start();

        return Unit.INSTANCE;
    }

    public ShowFromBottomViewCoroutine(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowFromBottomViewCoroutine(this.view, completion);
    }
}
