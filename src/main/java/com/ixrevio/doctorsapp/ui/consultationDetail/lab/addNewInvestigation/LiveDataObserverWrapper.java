/*
 * Adapts a Kotlin Function1 to an androidx LiveData Observer, passing each emitted value straight
 * to the wrapped function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same handler compare equal and hash alike.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(final InvestigationResultHandler function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public final void onChanged(final Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(final Object o) {
        // Only another Observer that is also a FunctionAdapter can be equal; any other object,
        // including null, gives false.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            final Function functionDelegate = ((FunctionAdapter) o).getFunctionDelegate();
            return Intrinsics.areEqual((Object) this.function,  functionDelegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
