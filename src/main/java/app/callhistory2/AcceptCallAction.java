/*
 * Built in HandleCallActionRunnable as the success callback of the CALL_ACCEPTED message for
 * action type 3. It reads the call request's session id and request type and asks the activity to
 * launch the call request with them. It passes an OpenCallScreenAction that carries the same
 * request, activity and completion callback on to the next step.
 */
package app.callhistory2;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcceptCallAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchCallHistoryActivity $activity;
    public final int $actionType;
    public final CallRequestResponseListData $callRequest;
    public final Function0<Unit> $onComplete;

    public AcceptCallAction(int actionType, CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.$activity = searchCallHistoryActivity;
        this.$actionType = actionType;
        this.$callRequest = callRequestResponseListData;
        this.$onComplete = function0;
    }

    @Override
    public Unit invoke() {
        CallRequestResponseListData callRequestResponseListData;
        String sessionId;
        int requestType;
        callRequestResponseListData = this.$callRequest;
        sessionId = callRequestResponseListData.getSessionId();
        requestType = callRequestResponseListData.getRequestType();
        OpenCallScreenAction openCallScreenAction = new OpenCallScreenAction(callRequestResponseListData, this.$activity, this.$onComplete);
        // The action type passes through unchanged. The completion callback is not run in this
        // class; it is only handed on inside OpenCallScreenAction.
        this.$activity.launchCallRequest(this.$actionType, sessionId, requestType, openCallScreenAction);
        return Unit.INSTANCE;
    }
}
