/*
 * Adapts a TitleTranslationUpdater into a one-argument function over translation Results,
 * forwarding each non-null Result unchanged.
 */
package app.imagezoom;

import app.network.Result;
import app.timeline.TitleTranslationUpdater;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslationResultAdapter extends Lambda<Unit> implements Function1<Result<? extends TranslationResponse>, Unit> {
    public final /* synthetic */ Function1<Result<? extends TranslationResponse>, Unit> $callback;

    public TranslationResultAdapter(TitleTranslationUpdater titleTranslationUpdater) {
        super(1);
        // The updater is cast to Function1, so construction fails with a ClassCastException if it
        // does not implement that interface.
        this.$callback = (Function1<Result<? extends TranslationResponse>, Unit>) (Function1) titleTranslationUpdater;
    }

    @Override
    public final Unit invoke(Result<? extends TranslationResponse> result) {
        // A null Result throws a NullPointerException before the callback runs.
        Intrinsics.checkNotNull((Object) result);
        this.$callback.invoke(result);
        return Unit.INSTANCE;
    }
}
