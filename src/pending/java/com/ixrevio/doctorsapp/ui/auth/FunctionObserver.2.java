/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each onChanged value is passed
 * straight to the function, and equality and hash follow the wrapped function, so two wrappers of
 * one function compare equal.
 */
package com.ixrevio.doctorsapp.ui.auth;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever
        // its class; hashCode agrees with this.
        return ((object instanceof Observer) && (object instanceof FunctionAdapter)) && Intrinsics.areEqual(function, ((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
