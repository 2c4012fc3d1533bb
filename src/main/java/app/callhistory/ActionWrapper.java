/*
 * Adapts a Unit-returning Kotlin function into a zero-argument Lambda: each invoke runs the
 * wrapped action once and returns Unit.INSTANCE.
 */
package app.callhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
