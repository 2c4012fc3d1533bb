/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that forwards each changed value to
 * it, and treats two adapters as equal when they wrap equal functions.
 */
package com.ixrevio.doctorsapp.ui.wallet.summary;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes by the wrapped function, so LiveData sees two adapters around the same
        // function as one observer; hashCode follows the same function to keep the equals and
        // hashCode contract.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
        return Intrinsics.areEqual(this.function, delegate);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
