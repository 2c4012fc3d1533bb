package com.ixrevio.doctorsapp.ui.home;

import org.jetbrains.annotations.NotNull;

import ck.z_2;

import pk.a_2;

import qk.l_2;

public final class HomeUnitFunction extends l_2 implements a_2 {

    public static final HomeUnitFunction INSTANCE = new HomeUnitFunction();

    public HomeUnitFunction() {
        super(0);
    }

    @NotNull
    @Override
    public final Object invoke() {
        // Only returns the shared z_2.a value, so calling it has no side effects.
        return z_2.a;
    }
}
