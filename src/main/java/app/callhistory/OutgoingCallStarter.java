/*
 * Sends a call-request update of type 3 for this request and, once the server answers with status
 * 200, joins the call through IncomingCallLauncher.
 */
package app.callhistory;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OutgoingCallStarter extends Lambda implements Function0 {
    public final CallHistoryFragment fragment;
    public final CallRequestResponseListData callRequest;
    public final Function0<Unit> onCallback;

    public OutgoingCallStarter(CallRequestResponseListData callRequest, CallHistoryFragment fragment, Function0 onCallback) {
        super(0);
        this.fragment = fragment;
        this.callRequest = callRequest;
        this.onCallback = onCallback;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.callRequest.getSessionId();
        int requestType = this.callRequest.getRequestType();
        CallRequestResponseListData request = this.callRequest;
        Function0 callback = this.onCallback;
        // The call type is fixed at 3 here, while CallRestarter passes its own; the session id and
        // request type come from the row.
        CallHistoryFragment.observeCallRequest(this.fragment, 3, sessionId, requestType, new IncomingCallLauncher(request, this.fragment, callback));
        return Unit.INSTANCE;
    }
}
