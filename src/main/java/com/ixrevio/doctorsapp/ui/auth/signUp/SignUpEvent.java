package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Event types delivered to HospitalInputAdapter's onItemClick. One carries a result callback and
 * the other carries the position of the row to remove.
 */
public abstract class SignUpEvent {

    public static final class CallbackEvent extends SignUpEvent {
        public final Function1<Boolean, Unit> callback;

        public CallbackEvent(ItemInsertedCallback callback) {
            this.callback = callback;
        }
    }

    public static final class ShowMessage extends SignUpEvent {
        public final int position;

        public ShowMessage(int position) {
            this.position = position;
        }
    }
}
