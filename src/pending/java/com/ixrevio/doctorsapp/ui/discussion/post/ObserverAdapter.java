package com.ixrevio.doctorsapp.ui.discussion.post;

import androidx.lifecycle.Observer;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Lets a function object be registered as a LiveData Observer. Each change is passed straight to
 * it.
 */
public final class ObserverAdapter implements Observer, f_2 {
    public final l_2 function;

    public ObserverAdapter(l_2 function) {
        this.function = function;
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
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap the same function, so hashCode uses that function
        // too.
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return k_2.a(this.function, ((f_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
