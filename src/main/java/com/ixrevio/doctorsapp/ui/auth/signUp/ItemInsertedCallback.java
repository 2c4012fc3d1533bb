/*
 * Carried by SignUpEvent.CallbackEvent. When invoked with true it tells the adapter that a row was
 * inserted at the stored position; with false it does nothing.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ItemInsertedCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HospitalInputAdapter adapter;
    public final int position;

    public ItemInsertedCallback(HospitalInputAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(Boolean itemInserted) {
        // A null argument fails here on unboxing.
        if (itemInserted.booleanValue()) {
            this.adapter.notifyItemInserted(this.position);
        }
        return Unit.INSTANCE;
    }
}
