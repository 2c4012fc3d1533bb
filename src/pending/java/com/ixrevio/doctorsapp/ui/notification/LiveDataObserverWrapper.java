package com.ixrevio.doctorsapp.ui.notification;

import androidx.lifecycle.Observer;

import ck.d_2;

import qk.f_2;
import qk.k_2;

/**
 * Adapts a Kotlin function to a LiveData observer that compares equal by its function.
 */
public final class LiveDataObserverWrapper implements Observer, f_2 {
    public final pk.l_2 callback;

    public LiveDataObserverWrapper(pk.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final d_2<?> a() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers of one callback count as the
     * same observer when LiveData compares observers.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            isEqual = k_2.a(this.callback, ((f_2) obj).a());
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
