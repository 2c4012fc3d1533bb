/*
 * A shared, stateless Kotlin Function0 that does nothing and returns Unit, for callers that need
 * an action but want none run.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE;

    static {
        INSTANCE = new NoOpAction();
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
