package com.ixrevio.doctorsapp.ui.home;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HomeUnitFunction extends Lambda implements Function0 {

    public static final HomeUnitFunction INSTANCE = new HomeUnitFunction();

    public HomeUnitFunction() {
        super(0);
    }

    @NotNull
    @Override
    public final Object invoke() {
        // Only returns the shared Unit.INSTANCE value, so calling it has no side effects.
        return Unit.INSTANCE;
    }
}
