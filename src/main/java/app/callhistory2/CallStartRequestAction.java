/*
 * Sends a call-request update for one history row through the activity, passing code 3 with the
 * row's session id and request type. It hands along a CallStartAction built from the same row,
 * activity and onStart as the callback argument.
 */
package app.callhistory2;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallStartRequestAction extends Lambda implements Function0 {
    public final SearchCallHistoryActivity activity;

    public final CallRequestResponseListData data;

    public final Function0<Unit> onStart;

    public CallStartRequestAction(CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.activity = searchCallHistoryActivity;
        this.data = callRequestResponseListData;
        this.onStart = function0;
    }

    @Override
    public final Unit invoke() {
        CallRequestResponseListData callRequestResponseListData = this.data;
        String sessionId = callRequestResponseListData.getSessionId();
        int requestType = callRequestResponseListData.getRequestType();
        // The same data, activity and onStart are forwarded, so the later call launch uses exactly
        // this row.
        this.activity.launchCallRequest(3, sessionId, requestType, new CallStartAction(this.data, this.activity, this.onStart));
        return Unit.INSTANCE;
    }
}
