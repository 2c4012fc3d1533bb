package app.notes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Text-change callback that does nothing; the note watcher acts only once typing pauses.
 */
public final class NoOpTextAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpTextAction INSTANCE = new NoOpTextAction();

    public NoOpTextAction() {
        super(1);
    }

    @Override
    public final Unit invoke(String text) {
        return Unit.INSTANCE;
    }
}
