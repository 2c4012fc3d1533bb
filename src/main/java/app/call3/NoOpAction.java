package app.call3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action whose invoke does nothing but return Unit; INSTANCE is a shared, stateless
 * copy.
 */
public final class NoOpAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
