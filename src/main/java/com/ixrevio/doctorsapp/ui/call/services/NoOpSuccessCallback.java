package com.ixrevio.doctorsapp.ui.call.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op success callback used when callers do not need completion handling.
 */
public final class NoOpSuccessCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * super(0) declares arity zero to match Function0. INSTANCE is shared, so callers need not
     * create one.
     */
    public static final NoOpSuccessCallback INSTANCE = new NoOpSuccessCallback();
    public NoOpSuccessCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
