package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a `(Any?) -> Unit` into an [Observer] that delegates every value to [function].
 * Equality is based on the wrapped function.
 */
class CallbackObserverWrapper(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Exposes the underlying function reference on which [equals] and [hashCode] are based.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function are equal, so a fresh wrapper matches an already
        // registered one.
        return other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the same function that equals compares, keeping the two consistent.
        return function.hashCode()
    }

}
