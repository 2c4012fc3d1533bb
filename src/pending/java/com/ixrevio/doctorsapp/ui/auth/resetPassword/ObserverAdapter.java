package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.lifecycle.Observer;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

import app.resetpassword.ResetPasswordResultHandler;

/**
 * Wraps a result handler as a LiveData Observer and forwards each new value to it.
 */
public final class ObserverAdapter implements Observer, f_2 {
    public final l_2 handler;

    public ObserverAdapter(ResetPasswordResultHandler function) {
        this.handler = function;
    }

    @Override
    public final d_2<?> a() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object p0) {
        this.handler.invoke(p0);
    }

    /**
     * Two adapters around the same handler count as equal, and hashCode follows the handler, so
     * they act as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof Observer && other instanceof f_2) {
            equal = k_2.a(this.handler, ((f_2) other).a());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
