package com.ixrevio.doctorsapp.ui.notification;

import ck.z_2;

import logging.AppLogger;

import pk.p_2;

import qk.k_2;
import qk.l_2;

public final class DoctorOnlineStatusLogger extends l_2 implements p_2 {
    public static final DoctorOnlineStatusLogger INSTANCE = new DoctorOnlineStatusLogger();

    public DoctorOnlineStatusLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object code, Object error) {
        // The code must be a Number and the error a String, or the casts throw ClassCastException.
        int status = ((Number) code).intValue();
        String str = (String) error;
        k_2.e(str, "error");
        // Only -1 counts as a failure: every other status, including 0, logs "Doctor online" and
        // drops the error text.
        if (status != -1) {
            AppLogger.INSTANCE.log("Doctor online");
        } else {
            AppLogger.INSTANCE.log(status + " | " + str);
        }
        return z_2.a;
    }
}
