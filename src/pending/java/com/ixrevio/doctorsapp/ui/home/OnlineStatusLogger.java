package com.ixrevio.doctorsapp.ui.home;

import ck.z_2;

import cn.a_2;

import pk.p_2;

import qk.l_2;

public final class OnlineStatusLogger extends l_2 implements p_2 {

    public static final OnlineStatusLogger INSTANCE = new OnlineStatusLogger();

    public OnlineStatusLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object codeValue, Object errorValue) {
        // A null codeValue throws on intValue; a null error prints as "null".
        int code = ((Number) codeValue).intValue();
        String error = (String) errorValue;
        // Only -1 counts as failure; any other code, including 0, logs the online message and
        // drops the error.
        if (code != -1) {
            a_2.a.a("Doctor online");
        } else {
            a_2.a.a(code + " | " + error);
        }
        return z_2.a;
    }
}
