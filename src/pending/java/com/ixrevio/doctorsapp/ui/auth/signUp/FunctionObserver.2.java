/*
 * Adapts a Kotlin Function1 into a LiveData Observer by passing each changed value to the
 * function. It also exposes the function as its delegate, so two wrappers around the same function
 * are equal.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object obj) {
        Function delegate;
        // Only another Observer that is also a FunctionAdapter can match, and the match is by
        // delegate.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            return Intrinsics.areEqual(this.function, delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals, which compares only the delegate.
        return this.function.hashCode();
    }
}
