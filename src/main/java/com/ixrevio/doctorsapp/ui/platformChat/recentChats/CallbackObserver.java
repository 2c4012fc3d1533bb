/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each changed value to
 * that function. Equality and hash code follow the wrapped function, so two such observers around
 * the same callback compare equal and hash alike.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 responseCallback;

    public CallbackObserver(ChatInfoResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.responseCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.responseCallback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // Only another object that is both an Observer and a FunctionAdapter can be equal, and
        // only when its delegate equals this callback; null or any other object gives false.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            isEqual = Intrinsics.areEqual(this.responseCallback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.responseCallback.hashCode();
    }
}
