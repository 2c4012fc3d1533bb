/*
 * Adapts a Kotlin function to a LiveData Observer so that lambdas and handlers can be passed to
 * observe; each value is forwarded as it arrives.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards every value to a Kotlin function.
 */
public final class ArticleReplyActivity$n implements Observer, FunctionAdapter {
    public final Function1 function;

    public ArticleReplyActivity$n(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Equality follows the wrapped function: another Observer that is also a FunctionAdapter is
     * equal when its delegate equals this function. Two wrappers around one function therefore
     * count as the same observer, and hashCode agrees by hashing the function.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isObserver = other instanceof Observer;
        boolean isEqual = false;
        if (isObserver && other instanceof FunctionAdapter) {
            Function<?> delegate = ((FunctionAdapter) other).getFunctionDelegate();
            isEqual = Intrinsics.areEqual(function, delegate);
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
