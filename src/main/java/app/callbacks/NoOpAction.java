/*
 * Zero-argument Kotlin function that returns Unit with no side effects, shared through INSTANCE.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reusable no-op Unit action that does nothing.
 */
public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        // Arity 0 matches Function0.
        super(0);
    }
}
