/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value goes straight
 * to the wrapped function, and the function's return value is discarded.
 */
package com.ixrevio.doctorsapp.ui.profile;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ProfileObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two adapters are equal when they wrap equal functions, so a new wrapper around the same
        // function matches an earlier one; hashCode hashes the same delegate to stay consistent
        // with equals.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
