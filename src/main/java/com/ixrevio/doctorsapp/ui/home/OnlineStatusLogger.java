/*
 * Two-argument callback that logs an online-status result at Timber debug level. The first
 * argument must be a Number and the second a String or null, otherwise the casts throw.
 */
package com.ixrevio.doctorsapp.ui.home;

import kotlin.Unit;

import timber.log.Timber;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class OnlineStatusLogger extends Lambda implements Function2 {

    public static final OnlineStatusLogger INSTANCE = new OnlineStatusLogger();

    public OnlineStatusLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object codeValue, Object errorValue) {
        int code = ((Number) codeValue).intValue();
        String error = (String) errorValue;
        // Only -1 logs the code and error text instead; for example, (-1, "timeout") logs "-1 |
        // timeout".
        if (code != -1) {
            Timber.Forest.d("Doctor online");
        } else {
            Timber.Forest.d(code + " | " + error);
        }
        return Unit.INSTANCE;
    }
}
