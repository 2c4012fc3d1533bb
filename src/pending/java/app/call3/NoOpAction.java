package app.call3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Shared instance. It holds no state and invoke always returns z_2.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
