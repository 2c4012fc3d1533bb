/*
 * Success step after the CALL_REJECTED message is sent. It stops the ringing and the call service
 * held by the App. It then asks the activity to launch the call request with the stored action
 * type and the request's session id and request type. The completion callback is wrapped in
 * InvokeCallback and handed to launchCallRequest rather than run here. Unlike
 * OpenCallScreenAction, it opens no call screen and does not reset the list.
 */
package app.callhistory2;

import android.app.Service;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RejectCallAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchCallHistoryActivity $activity;
    public final int $actionType;
    public final CallRequestResponseListData $callRequest;
    public final Function0<Unit> $onComplete;

    public RejectCallAction(int actionType, CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.$activity = searchCallHistoryActivity;
        this.$actionType = actionType;
        this.$callRequest = callRequestResponseListData;
        this.$onComplete = function0;
    }

    @Override
    public Unit invoke() {
        SearchCallHistoryActivity searchCallHistoryActivity = this.$activity;
        // A null reference or a cleared referent skips stopping the ringing.
        Reference<CallManager> reference = searchCallHistoryActivity.getApp().getCallManagerRef();
        if (reference != null) {
            CallManager callManager = reference.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        // The service is stopped only after stopRinging, so the ringing is silenced first; each
        // null case again just skips the step.
        Reference<CallManager> reference2 = searchCallHistoryActivity.getApp().getCallManagerRef();
        if (reference2 != null) {
            Service service = reference2.get();
            if (service != null) {
                service.stopSelf();
            }
        }
        CallRequestResponseListData callRequestResponseListData = this.$callRequest;
        String sessionId = callRequestResponseListData.getSessionId();
        int requestType = callRequestResponseListData.getRequestType();
        InvokeCallback invokeCallback = new InvokeCallback(this.$onComplete);
        // The action type here is the one HandleCallActionRunnable stored for the rejection path.
        searchCallHistoryActivity.launchCallRequest(this.$actionType, sessionId, requestType, invokeCallback);
        return Unit.INSTANCE;
    }
}
