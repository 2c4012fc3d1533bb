package com.ixrevio.doctorsapp.ui.call.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

/**
 * Shared error callback that only forwards the error to the central logger.
 */
public final class LogErrorCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public static final LogErrorCallback INSTANCE = new LogErrorCallback();
    public LogErrorCallback() {
        // super(2) declares arity two to match Function2.
        super(2);
    }

    @Override
    public Unit invoke(Integer errorCode, String error) {
        // Output reads "code | message", for example "3 | timeout". A null argument prints as
        // "null" here.
        AppLogger.INSTANCE.log(errorCode + " | " + error);
        return Unit.INSTANCE;
    }
}
