/*
 * Adapts a Kotlin response handler to a LiveData Observer: each emitted value goes straight to the
 * wrapped callback. Equality and hashing follow that callback, so two wrappers around the same
 * handler compare as equal observers.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PendingSessionsActivity$ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public PendingSessionsActivity$ObserverWrapper(PendingSessionsActivity$ResponseHandler handler) {
        this.callback = handler;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean matches = true;
        // Only another Observer that is also a FunctionAdapter can match, and only when its
        // delegate equals this callback; hashCode uses the same callback so it stays consistent
        // with this test.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function<?> otherDelegate = ((FunctionAdapter)other).getFunctionDelegate();
            matches = Intrinsics.areEqual(this.callback, otherDelegate);
        } else {
            matches = false;
        }

        return matches;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
