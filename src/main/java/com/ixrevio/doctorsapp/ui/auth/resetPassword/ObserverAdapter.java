/*
 * Adapts a one-argument Kotlin function into a lifecycle Observer and forwards each changed value
 * to it. Two adapters are equal when they wrap equal functions.
 */
package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.resetpassword.ResetPasswordResultHandler;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 handler;

    public ObserverAdapter(ResetPasswordResultHandler function) {
        this.handler = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object p0) {
        this.handler.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Equality and hashCode both follow the wrapped function so they stay consistent; any
        // object that is not both an Observer and a FunctionAdapter is never equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual(this.handler, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
