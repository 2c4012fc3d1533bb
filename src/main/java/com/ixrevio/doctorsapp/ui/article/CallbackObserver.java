/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value straight to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        // Any other Observer that also exposes its function delegate compares equal when the two
        // delegates match.
        if ((object instanceof Observer) && (object instanceof FunctionAdapter)) {
            result = Intrinsics.areEqual(this.callback, ((FunctionAdapter) object).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
