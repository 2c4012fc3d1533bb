/*
 * Logs a callback that takes an int code and an error text. One shared instance serves every
 * caller, since it holds no state.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import kotlin.Unit;

import app.logging.AppLogger;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsultationErrorLogger extends Lambda implements Function2 {
    public static final ConsultationErrorLogger INSTANCE;

    static {
        INSTANCE = new ConsultationErrorLogger();
    }

    public ConsultationErrorLogger() {
        super(2);
    }

    @Override
    public final Object invoke(final Object codeValue, final Object errorValue) {
        final int code = ((Number) codeValue).intValue();
        final String error = (String) errorValue;
        // A null error text is rejected here, before the code is checked.
        Intrinsics.checkNotNullParameter((Object) error, "error");
        // Any code other than -1 logs the fixed text "Doctor online"; only -1 logs the pair, so -1
        // with "timeout" gives "-1 | timeout".
        if (code != -1) {
            AppLogger.INSTANCE.log("Doctor online");
        } else {
            AppLogger.INSTANCE.log(code + " | " + error);
        }
        return Unit.INSTANCE;
    }
}
