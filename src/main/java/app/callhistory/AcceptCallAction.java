/*
 * Handed to the peer-messaging call by CallActionHandler's action 3 branch, this callback asks the
 * fragment's updateCallRequestStatus to update the request, passing the stored action code, the
 * session id, the request type and an IncomingCallStarter built from the same request and callback
 * as the step to run next.
 */
package app.callhistory;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcceptCallAction extends Lambda<Unit> implements Function0<Unit> {
    public final CallHistoryFragment this$0;
    public final int $action;
    public final CallRequestResponseListData $request;
    public final Function0<Unit> $onAction;

    public AcceptCallAction(int i, CallRequestResponseListData callRequestResponseListData, CallHistoryFragment callHistoryFragment, Function0<Unit> function0) {
        super(0);
        this.this$0 = callHistoryFragment;
        this.$action = i;
        this.$request = callRequestResponseListData;
        this.$onAction = function0;
    }

    @Override
    public final Unit invoke() {
        CallRequestResponseListData callRequestResponseListData = this.$request;
        String sessionId = callRequestResponseListData.getSessionId();
        int requestType = callRequestResponseListData.getRequestType();
        CallHistoryFragment callHistoryFragment = this.this$0;
        IncomingCallStarter incomingCallStarter = new IncomingCallStarter(callRequestResponseListData, callHistoryFragment, this.$onAction);
        // $action is forwarded unchanged. CallActionHandler builds this object only in its action
        // 3 branch, so the value here is 3.
        CallHistoryFragment.updateCallRequestStatus(callHistoryFragment, this.$action, sessionId, requestType, incomingCallStarter);
        return Unit.INSTANCE;
    }
}
