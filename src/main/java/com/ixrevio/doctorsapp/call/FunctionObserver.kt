/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash depend on the wrapped lambda, so
 * separate wrappers around the same lambda count as one observer, for example when it is removed.
 */
package com.ixrevio.doctorsapp.call

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        var equals = false
        // Any observer that is also a FunctionAdapter can match, so it is compared by its delegate
        // function rather than by type.
        if (other is Observer<*> && other is FunctionAdapter) {
            equals = function == other.functionDelegate
        }

        return equals
    }

    /**
     * This uses the same lambda that equals compares, so equal observers hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
