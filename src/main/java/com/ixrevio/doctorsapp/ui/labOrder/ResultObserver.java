/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing every delivered value
 * unchanged to the wrapped handler. LabOrderDetailActivity uses it to feed lab result states to a
 * LabResultsStateLambda. Equality and hash code follow the handler, so two adapters that wrap
 * equal handlers compare equal.
 */
package com.ixrevio.doctorsapp.ui.labOrder;

import androidx.lifecycle.Observer;

import kotlin.Function;

import app.laborder.detail.LabResultsStateLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer, FunctionAdapter {
    public final Function1 handler;

    public ResultObserver(LabResultsStateLambda handlerLambda) {
        handler = handlerLambda;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return handler;
    }

    @Override
    public final void onChanged(Object object) {
        handler.invoke(object);
    }

    @Override
    public final boolean equals(Object o2) {
        boolean result = false;
        if (o2 instanceof Observer && o2 instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(handler, ((FunctionAdapter) o2).getFunctionDelegate());
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return handler.hashCode();
    }
}
