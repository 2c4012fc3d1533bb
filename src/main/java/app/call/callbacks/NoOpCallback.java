/*
 * Zero-argument function that returns Unit and has no other effect; INSTANCE is one shared object,
 * as the class keeps no state.
 */
package app.call.callbacks;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-operation callback returning Unit.
 */
public final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @NonNull
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
