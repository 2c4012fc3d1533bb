package app.call3;

import ck.z_2;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import pk.p_2;

import qk.k_2;
import qk.l_2;

public final class DismissCallErrorHandler extends l_2 implements p_2 {
    public final BaseActivity activity;

    public DismissCallErrorHandler(BaseActivity baseActivity) {
        super(2);
        this.activity = baseActivity;
    }

    @Override
    public Object invoke(Object code, Object message) {
        Integer errorCode = (Integer) code;
        String error = (String) message;
        k_2.e(error, "error");
        BaseActivity baseActivity = this.activity;
        // Only an IncomingCallActivity has its progress dismissed. Other activities are left open.
        if (baseActivity instanceof IncomingCallActivity) {
            UtilsKt.dismissActivityProgress(baseActivity);
        }
        // Logged as code and message, e.g. "404 | Not found". A null code prints as "null".
        cn.a_2.a.a(errorCode + " | " + error);
        return z_2.a;
    }
}
