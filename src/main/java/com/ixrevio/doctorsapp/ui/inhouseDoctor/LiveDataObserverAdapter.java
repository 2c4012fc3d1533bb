/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each emitted value
 * straight to it. Equality and hashing follow the wrapped function, so two adapters around the
 * same function are equal.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LiveDataObserverAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is dropped. The emitted value must match the function's
        // parameter type, or the call fails with ClassCastException.
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
