package com.ixrevio.doctorsapp.ui.wallet.history;

import androidx.lifecycle.Observer;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Observer that wraps a one-argument function. Equality and hashing use only the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
public final class FunctionObserver implements Observer, f_2 {
    public final l_2 function;

    public FunctionObserver(WalletHistoryActivity$loadNextPage$1 function) {
        this.function = function;
    }

    @Override
    public final d_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every emitted value is forwarded to the function unchanged.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return k_2.a(a(), ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
