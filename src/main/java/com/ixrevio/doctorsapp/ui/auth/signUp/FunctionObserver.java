package com.ixrevio.doctorsapp.ui.auth.signUp;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Observer} that passes each new value to the wrapped
 * {@link Function1#invoke(Object)} and compares equal to any other
 * adapter wrapping the same function.
 */
public final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object it) {
        this.function.invoke(it);
    }

    /**
     * Equality depends only on the wrapped function, so two adapters around the same function
     * count as one observer when LiveData adds or removes it.
     */
    public boolean equals(Object o) {
        boolean result;
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)o).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Hashes the function to stay consistent with equals. A null function throws here.
     */
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
