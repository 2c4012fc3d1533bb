/*
 * A shared two-argument callback that takes a numeric status and an error string and writes one
 * log line, either "Doctor online" or the status and error joined together.
 */
package com.ixrevio.doctorsapp.ui.notification;

import kotlin.Unit;

import app.logging.AppLogger;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorOnlineStatusLogger extends Lambda implements Function2 {
    public static final DoctorOnlineStatusLogger INSTANCE = new DoctorOnlineStatusLogger();

    public DoctorOnlineStatusLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object code, Object error) {
        int status = ((Number) code).intValue();
        String str = (String) error;
        Intrinsics.checkNotNullParameter(str, "error");
        // Only -1 counts as failure: (-1, "timeout") logs "-1 | timeout", while any other status,
        // such as 0, logs "Doctor online" and ignores the error text.
        if (status != -1) {
            AppLogger.INSTANCE.log("Doctor online");
        } else {
            AppLogger.INSTANCE.log(status + " | " + str);
        }
        return Unit.INSTANCE;
    }
}
