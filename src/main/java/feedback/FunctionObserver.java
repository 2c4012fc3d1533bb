/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each emitted value to
 * it. Equality and hashing both go through the wrapped function, so two wrappers around the same
 * handler are equal and share a hash.
 */
package feedback;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(FeedbackResponseHandler handler) {
        function = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        // The function's return value is ignored.
        function.invoke(o);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to objects that implement both interfaces and whose a() matches function
        // under Intrinsics.a.
        boolean isObserver = o instanceof Observer;
        // Anything that is not both an Observer and a FunctionAdapter is unequal, including null.
        boolean equal = false;
        if (isObserver && o instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) o).getFunctionDelegate();
            equal = Intrinsics.areEqual(function, delegate);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
