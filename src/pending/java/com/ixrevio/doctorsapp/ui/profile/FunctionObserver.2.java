/*
 * Lets a Kotlin lambda be registered as a LiveData Observer. Equality and hash come from the
 * wrapped function, so two wrappers of the same function count as one observer wherever observers
 * are compared with equals.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to a LiveData Observer, passing each emitted value straight to
 * it.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        // Only an Observer that is also a FunctionAdapter can match; the two delegates are
        // compared with areEqual, which also accepts nulls.
        return o instanceof Observer &&
                o instanceof FunctionAdapter &&
                Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because equal wrappers hold equal functions.
        return function.hashCode();
    }
}
