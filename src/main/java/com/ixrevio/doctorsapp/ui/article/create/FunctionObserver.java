/*
 * Adapts a Kotlin Function1 into an Observer that forwards each changed value to the function,
 * which CreateArticleActivity uses to react to profile data.
 */
package com.ixrevio.doctorsapp.ui.article.create;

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
    public final void onChanged(Object obj) {
        // Passes the value straight through, including null, and the wrapped function decides how
        // to handle it.
        this.function.invoke(obj);
    }

    /**
     * Equality and the hash code follow the wrapped function, so two wrappers around the same
     * function count as equal wherever observers are compared with equals.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
