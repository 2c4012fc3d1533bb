package com.ixrevio.doctorsapp.ui.notification;

import ck.z_2;

import pk.a_2;

import qk.l_2;

/**
 * Stateless and shared through INSTANCE; every call returns z_2.a and does nothing else.
 */
public final class NoArgUnitCallback extends l_2 implements a_2 {
    public static final NoArgUnitCallback INSTANCE = new NoArgUnitCallback();

    public NoArgUnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return z_2.a;
    }
}
