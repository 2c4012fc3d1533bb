package com.ixrevio.doctorsapp.ui.notification;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless and shared through INSTANCE; every call returns Unit.INSTANCE and does nothing else.
 */
public final class NoArgUnitCallback extends Lambda implements Function0 {
    public static final NoArgUnitCallback INSTANCE = new NoArgUnitCallback();

    public NoArgUnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
