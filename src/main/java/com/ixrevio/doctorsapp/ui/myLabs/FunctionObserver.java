/*
 * Adapts a LabsLoadedCallback to a LiveData Observer, so each value the LiveData emits is handed
 * to the callback's invoke. Equality and hash code follow the wrapped function, so two wrappers
 * around the same callback count as the same observer.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Wrapped callback, set once in the constructor and used for delivery, equality and hashing.
     */
    public final Function1 function;

    public FunctionObserver(LabsLoadedCallback labsLoadedCallback) {
        this.function = labsLoadedCallback;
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
        // Equal to any observer that is also a FunctionAdapter and wraps an equal function,
        // whatever its class.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
