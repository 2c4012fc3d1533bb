/*
 * Final step after a call request is accepted. It runs the completion callback and reloads the
 * call history from page 1. It then silences and stops the call service and closes an
 * IncomingCallActivity if that is the registered call activity. Last, it marks the app Busy and
 * opens IxrevioCallActivity as an incoming call. AcceptCallAction creates it and hands it to
 * launchCallRequest. It works on the search activity's page counter, request list and adapter
 * directly.
 */
package app.callhistory2;

import android.app.Service;
import android.content.Intent;

import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenCallScreenAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchCallHistoryActivity $activity;
    public final CallRequestResponseListData $callRequest;
    public final Function0<Unit> $onComplete;

    public OpenCallScreenAction(CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.$onComplete = function0;
        this.$activity = searchCallHistoryActivity;
        this.$callRequest = callRequestResponseListData;
    }

    @Override
    public Unit invoke() {
        this.$onComplete.invoke();
        SearchCallHistoryActivity searchCallHistoryActivity = this.$activity;
        searchCallHistoryActivity.page = 1;
        ArrayList<CallRequestResponseListData> callRequests = searchCallHistoryActivity.callRequests;
        // The size is read before clear. After clear it would be 0, and notifyItemRangeRemoved(0,
        // 0) would remove no rows. With 20 rows, rows 0 to 19 are reported removed.
        int size = callRequests.size();
        callRequests.clear();
        searchCallHistoryActivity.getAdapter().notifyItemRangeRemoved(0, size);
        searchCallHistoryActivity.loadCallHistory();
        // A missing reference, or one whose get returns null, just skips stopping the ringing.
        Reference<CallManager> reference = searchCallHistoryActivity.getApp().getCallManagerRef();
        if (reference != null) {
            CallManager callManager = reference.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        // The reference is read again, and the same CallManager, typed as a Service, is stopped
        // with stopSelf after its ringing has stopped.
        Reference<CallManager> reference2 = searchCallHistoryActivity.getApp().getCallManagerRef();
        if (reference2 != null) {
            Service service = reference2.get();
            if (service != null) {
                service.stopSelf();
            }
        }
        Reference<BaseActivity> activityReference = searchCallHistoryActivity.getApp().getCallActivityRef();
        BaseActivity callActivity;
        if (activityReference != null) {
            callActivity = activityReference.get();
        } else {
            callActivity = null;
        }
        // instanceof is false for null, so when there is no registered activity, or it is of
        // another type, nothing is finished.
        if (callActivity instanceof IncomingCallActivity) {
            ((IncomingCallActivity) callActivity).finish();
        }
        // Marking the app Busy before the screen starts makes HandleCallActionRunnable refuse
        // further type 1 and 3 actions with its "currently in the call" toast.
        searchCallHistoryActivity.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(searchCallHistoryActivity, IxrevioCallActivity.class);
        CallRequestResponseListData callRequestResponseListData = this.$callRequest;
        intent.putExtra("name", callRequestResponseListData.getName());
        intent.putExtra("sessionId", callRequestResponseListData.getSessionId());
        // Unlike HandleCallActionRunnable, the patient id goes under "id" as returned, without
        // String.valueOf.
        intent.putExtra("id", callRequestResponseListData.getPatientId());
        intent.putExtra("incoming", true);
        intent.putExtra("profileImage", callRequestResponseListData.getProfileImage());
        // Compared with the literal "1", so only request type 1 sets is_video_call to true.
        intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), "1"));
        searchCallHistoryActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
