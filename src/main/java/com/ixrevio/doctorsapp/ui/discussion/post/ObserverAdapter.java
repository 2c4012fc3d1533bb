/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding every onChanged value to
 * it; CreateEditPostActivity passes its profile callback and request callbacks through it.
 */
package com.ixrevio.doctorsapp.ui.discussion.post;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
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
        // Two adapters are equal only when the other object is both an Observer and a
        // FunctionAdapter wrapping an equal function; hashCode uses the same function, so equality
        // and hashing agree.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
