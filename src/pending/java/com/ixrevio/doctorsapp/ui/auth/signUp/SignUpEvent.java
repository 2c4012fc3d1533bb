package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Event types delivered to HospitalInputAdapter's onItemClick. One carries a result callback and
 * the other carries an int code.
 */
public abstract class SignUpEvent {

    public static final class CallbackEvent extends SignUpEvent {
        public final Function1<Boolean, Unit> callback;

        public CallbackEvent(ItemInsertedCallback callback) {
            this.callback = callback;
        }
    }

    public static final class ShowMessage extends SignUpEvent {
        public final int errorCode;

        public ShowMessage(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
