/*
 * Adapts a Kotlin function into a LiveData Observer, passing each emitted value straight to the
 * wrapped function.
 */
package wg;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ResultObserver(NormeLioResultHandler function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal functions, and hashCode follows the same
        // function, so equal wrappers act as one observer in hashed collections.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
