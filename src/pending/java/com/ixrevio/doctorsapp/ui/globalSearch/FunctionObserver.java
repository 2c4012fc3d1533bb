package com.ixrevio.doctorsapp.ui.globalSearch;

import androidx.lifecycle.i0_2;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Wraps a one-argument function and passes each value from b straight to it. equals and hashCode
 * depend only on that function, so two wrappers around the same function are equal.
 */
public final class FunctionObserver implements i0_2, f_2 {

    public final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void b(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final d_2<?> a() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof i0_2) && (obj instanceof f_2)) {
            return k_2.a(function, ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
