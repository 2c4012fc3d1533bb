/*
 * Wraps a completion callback in another Function0; invoking it runs that callback once and
 * returns Unit.
 */
package app.callhistory2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $onComplete;

    public InvokeCallback(Function0 function0) {
        super(0);
        this.$onComplete = function0;
    }

    @Override
    public Unit invoke() {
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
