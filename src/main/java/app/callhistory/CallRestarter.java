/*
 * Stops any ringing and the call manager, then sends a call-request update for this row with the
 * stored call type; onDone runs only if the server answers with status 200.
 */
package app.callhistory;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallRestarter extends Lambda implements Function0 {
    public final CallHistoryFragment fragment;
    public final int callType;
    public final CallRequestResponseListData callRequest;
    public final Function0<Unit> onDone;

    public CallRestarter(int callType, CallRequestResponseListData callRequest, CallHistoryFragment fragment, Function0 onDone) {
        super(0);
        this.fragment = fragment;
        this.callType = callType;
        this.callRequest = callRequest;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The manager is looked up through its Reference before each step; a missing reference or
        // a cleared target skips that step.
        Reference manager = this.fragment.getApp().getCallManagerRef();
        if (manager != null) {
            CallManager callManager = (CallManager) manager.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        Reference serviceRef = this.fragment.getApp().getCallManagerRef();
        if (serviceRef != null) {
            CallManager callManager2 = (CallManager) serviceRef.get();
            if (callManager2 != null) {
                callManager2.stopSelf();
            }
        }
        String sessionId = this.callRequest.getSessionId();
        int requestType = this.callRequest.getRequestType();
        // Wrapping adapts onDone to the Function0 that observeCallRequest expects, returning Unit
        // after it runs.
        ActionWrapper wrapper = new ActionWrapper(this.onDone);
        CallHistoryFragment.observeCallRequest(this.fragment, this.callType, sessionId, requestType, wrapper);
        return Unit.INSTANCE;
    }
}
