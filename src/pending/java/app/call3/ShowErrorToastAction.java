package app.call3;

import ck.z_2;

import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;

import io.agora.rtc.R;

import pk.p_2;

import qk.k_2;
import qk.l_2;

public final class ShowErrorToastAction extends l_2 implements p_2 {
    public final AgoraIncomingCallActionService service;

    public ShowErrorToastAction(AgoraIncomingCallActionService agoraIncomingCallActionService) {
        super(2);
        this.service = agoraIncomingCallActionService;
    }

    @Override
    public Object invoke(Object code, Object message) {
        Integer errorCode = (Integer) code;
        String error = (String) message;
        k_2.e(error, "error");
        AgoraIncomingCallActionService agoraIncomingCallActionService = this.service;
        String string = agoraIncomingCallActionService.getString(R.string.app_name);
        k_2.d(string, "getString(...)");
        // The error is shown as a call notification titled with the app name, not as a toast.
        AgoraIncomingCallActionService.showCallNotification(agoraIncomingCallActionService, string, error);
        // Also logged as code and message joined by " | ".
        cn.a_2.a.a(errorCode + " | " + error);
        return z_2.a;
    }
}
