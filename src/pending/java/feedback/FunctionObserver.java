package feedback;

import androidx.lifecycle.i0_2;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Adapts a function to the observer interface. Equality and the hash follow the wrapped function,
 * so two wrappers of the same handler are equal.
 */
public final class FunctionObserver implements i0_2, f_2 {
    public final l_2 function;

    public FunctionObserver(FeedbackResponseHandler handler) {
        function = handler;
    }

    @Override
    public final d_2<?> a() {
        return function;
    }

    @Override
    public final void b(Object o) {
        function.invoke(o);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to objects that implement both interfaces and whose a() matches function
        // under k_2.a.
        boolean isObserver = o instanceof i0_2;
        boolean equal = false;
        if (isObserver && o instanceof f_2) {
            d_2 delegate = ((f_2) o).a();
            equal = k_2.a(function, delegate);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
