package app.call3;

import android.content.Intent;

import kotlin.Unit;

import com.ixrevio.doctorsapp.AppLifeCycleService;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that asks Android to stop the lifecycle service, using the call manager as
 * the context for the explicit intent. Stopping a service that is not running has no effect.
 */
public final class StopLifecycleServiceAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final CallManager manager;

    public StopLifecycleServiceAction(CallManager callManager) {
        super(0);
        this.manager = callManager;
    }

    @Override
    public Unit invoke() {
        CallManager callManager = this.manager;
        callManager.stopService(new Intent(callManager, AppLifeCycleService.class));
        return Unit.INSTANCE;
    }
}
