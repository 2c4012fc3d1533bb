package com.ixrevio.doctorsapp.ui.profile;

import androidx.lifecycle.i0_2;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

// Forwards each observed value to the wrapped function.
public final class FunctionObserver implements i0_2, f_2 {
    public final l_2 function;

    public FunctionObserver(final l_2 function) {
        this.function = function;
    }

    @Override
    public final d_2<?> a() {
        return this.function;
    }

    @Override
    public final void b(final Object value) {
        this.function.invoke(value);
    }

    /**
     * Equal only to objects that implement both i0_2 and f_2. Those are compared through the
     * function each returns from a().
     */
    @Override
    public final boolean equals(final Object o) {
        final boolean isObserver = o instanceof i0_2;
        boolean result = false;
        if (isObserver && o instanceof f_2) {
            result = k_2.a(this.function, ((f_2) o).a());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash follows the wrapped function, the same value equals compares.
        return this.function.hashCode();
    }
}
