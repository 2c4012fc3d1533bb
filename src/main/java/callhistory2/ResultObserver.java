/*
 * Adapts a CallHistoryResultHandler to a LiveData Observer and passes each emitted value to it.
 * Two such adapters are equal when their wrapped functions are equal, and hashCode comes from the
 * same function.
 */
package callhistory2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ResultObserver(CallHistoryResultHandler function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Only an object that is both an Observer and a FunctionAdapter can be equal; anything
        // else, including null, gives false.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
