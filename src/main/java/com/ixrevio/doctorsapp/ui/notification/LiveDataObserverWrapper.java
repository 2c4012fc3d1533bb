/*
 * Lets a Kotlin Function1 act as a LiveData Observer: onChanged hands each new value to the
 * callback, and getFunctionDelegate exposes that callback for comparison. NotificationActivity
 * wraps each result callback in one of these before observing the request's LiveData.
 */
package com.ixrevio.doctorsapp.ui.notification;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to a LiveData observer that compares equal by its function.
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LiveDataObserverWrapper(Function1 callback) {
        this.callback = callback;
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
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // Equal only to another object that is both an Observer and a FunctionAdapter whose
        // delegate matches by Intrinsics.areEqual; hashCode uses the same callback, so equal
        // wrappers hash alike.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            isEqual = Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
