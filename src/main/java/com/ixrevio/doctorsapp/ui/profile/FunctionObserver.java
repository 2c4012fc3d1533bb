package com.ixrevio.doctorsapp.ui.profile;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the wrapped function.
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(final Object value) {
        this.function.invoke(value);
    }

    /**
     * Equal only to objects that implement both Observer and FunctionAdapter. Those are compared through the
     * function each returns from a().
     */
    @Override
    public final boolean equals(final Object o) {
        final boolean isObserver = o instanceof Observer;
        boolean result = false;
        if (isObserver && o instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.function, ((FunctionAdapter) o).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash follows the wrapped function, the same value equals compares.
        return this.function.hashCode();
    }
}
