/*
 * Adapts a LaboratoriesPageHandler to a LiveData Observer by passing each value the LiveData emits
 * straight to the handler's invoke.
 */
package app.laboratory.search;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * Accepts only a LaboratoriesPageHandler, though it stores and calls it through the general
     * Function1 interface.
     */
    public LiveDataObserverAdapter(LaboratoriesPageHandler pageHandler) {
        this.function = pageHandler;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two such adapters are equal when they wrap equal functions. hashCode uses the function's
        // hash, so equal adapters hash alike.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.function.hashCode();
    }
}
