/*
 * Adapts a ClaimsResponseObserver to the LiveData Observer interface and passes each emitted value
 * to the wrapped function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function count as the same observer.
 */
package app.insurance;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserverWrapper(ClaimsResponseObserver observer) {
        this.function = observer;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public final boolean equals(Object other) {
        // Any other observer that also exposes a function delegate is equal when that delegate
        // equals the wrapped function.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
