package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.lifecycle.i0_2;

import ck.d_2;

import pk.l_2;

import qk.f_2;
import qk.k_2;

/**
 * Equality and hash code follow the wrapped callback, so two wrappers around the same callback
 * count as the same observer.
 */
public final class CallbackObserver implements i0_2, f_2 {
    public final l_2 responseCallback;

    public CallbackObserver(ChatInfoResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public final d_2<?> a() {
        return this.responseCallback;
    }

    @Override
    public final void b(Object obj) {
        this.responseCallback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        // Equal only to an object implementing both interfaces whose a() returns an equal
        // callback.
        if ((obj instanceof i0_2) && (obj instanceof f_2)) {
            isEqual = k_2.a(this.responseCallback, ((f_2) obj).a());
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.responseCallback.hashCode();
    }
}
