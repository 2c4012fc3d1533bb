/*
 * Suggestion callback that accepts a SuggestionItem and does nothing with it.
 */
package app.notes;

import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpSuggestionHandler extends Lambda implements Function1 {
    public static final NoOpSuggestionHandler INSTANCE = new NoOpSuggestionHandler();

    public NoOpSuggestionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and null check still run, so a null or non-SuggestionItem argument throws
        // rather than being ignored.
        Intrinsics.checkNotNullParameter((SuggestionItem) obj, "it");
        return Unit.INSTANCE;
    }
}
