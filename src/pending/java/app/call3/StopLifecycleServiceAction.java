package app.call3;

import android.content.Intent;

import ck.z_2;

import com.ixrevio.doctorsapp.AppLifeCycleService;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import qk.l_2;

public final class StopLifecycleServiceAction extends l_2 implements pk.a_2 {
    public final CallManager manager;

    public StopLifecycleServiceAction(CallManager callManager) {
        super(0);
        this.manager = callManager;
    }

    @Override
    public Object invoke() {
        CallManager callManager = this.manager;
        // Stops AppLifeCycleService using the manager as context. The manager itself keeps
        // running.
        callManager.stopService(new Intent(callManager, AppLifeCycleService.class));
        return z_2.a;
    }
}
