package app.seldario.feedback;

import androidx.lifecycle.Observer;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Adapts a function to Observer. Equality and hash follow the wrapped function, so two wrappers of
 * the same function compare equal.
 */
public final class LambdaObserver implements Observer, f_2 {
    public final l_2 function;

    public LambdaObserver(l_2 function1) {
        this.function = function1;
    }

    @Override
    public final d_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof f_2)) {
            return false;
        }
        return k_2.a(this.function, ((f_2) other).a());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
