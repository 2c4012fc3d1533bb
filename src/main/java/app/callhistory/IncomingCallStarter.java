/*
 * Handed to updateCallRequestStatus by AcceptCallAction. When invoked, it first runs the caller's
 * callback and then reloads the call history from page 1. Next it stops the call manager's ringing
 * and service and finishes an open IncomingCallActivity. Finally it marks the app Busy and opens
 * IxrevioCallActivity as an incoming call for the request's session. The fragment's page, items
 * and adapter are reset in place before the reload.
 */
package app.callhistory;

import android.app.Service;
import android.content.Intent;

import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncomingCallStarter extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $onAction;
    public final CallHistoryFragment this$0;
    public final CallRequestResponseListData $request;

    public IncomingCallStarter(CallRequestResponseListData callRequestResponseListData, CallHistoryFragment callHistoryFragment, Function0<Unit> function0) {
        super(0);
        this.$onAction = function0;
        this.this$0 = callHistoryFragment;
        this.$request = callRequestResponseListData;
    }

    @Override
    public final Unit invoke() {
        this.$onAction.invoke();
        CallHistoryFragment callHistoryFragment = this.this$0;

        // Reset the list and load it again from the start
        callHistoryFragment.page = 1;
        ArrayList<CallRequestResponseListData> callRequests = callHistoryFragment.items;
        // The size is read before clear() so the removal notice covers every old row. For example,
        // 12 items are reported as positions 0 to 11 removed.
        int size = callRequests.size();
        callRequests.clear();
        callHistoryFragment.getCallHistoryAdapter().notifyItemRangeRemoved(0, size);
        callHistoryFragment.loadCallHistory();

        // Each reference is checked for null and then for a cleared referent, so a missing or
        // collected CallManager is skipped.
        Reference<?> callManagerReference = callHistoryFragment.getApp().getCallManagerRef();
        if (callManagerReference != null) {
            CallManager callManager = (CallManager) callManagerReference.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        Reference<?> serviceReference = callHistoryFragment.getApp().getCallManagerRef();
        if (serviceReference != null) {
            // The same manager reference is read again, and the manager is stopped as a Service
            // after its ringing has been stopped above.
            Service service = (CallManager) serviceReference.get();
            if (service != null) {
                service.stopSelf();
            }
        }

        // The reference can hold any BaseActivity, and only an IncomingCallActivity is finished,
        // so other screens stay open.
        Reference<?> activityReference = callHistoryFragment.getApp().getCallActivityRef();
        BaseActivity activity;
        if (activityReference != null) {
            activity = (BaseActivity) activityReference.get();
        } else {
            activity = null;
        }

        if (activity instanceof IncomingCallActivity) {
            ((IncomingCallActivity) activity).finish();
        }

        // With Busy set, CallActionHandler answers further action 1 and 3 taps with a toast until
        // the state changes again.
        callHistoryFragment.getApp().setCallState(App.CallState.Busy.INSTANCE);

        final Intent intent = new Intent(callHistoryFragment.requireContext(), IxrevioCallActivity.class);
        intent.putExtra("name", this.$request.getName());
        intent.putExtra("sessionId", this.$request.getSessionId());
        // Unlike the launches in CallActionHandler, this intent passes the patient id under "id"
        // as its raw value instead of a "patientId" string. It also sets incoming to true and adds
        // no callback extra.
        intent.putExtra("id", this.$request.getPatientId());
        intent.putExtra("incoming", true);
        intent.putExtra("profileImage", this.$request.getProfileImage());
        intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(this.$request.getRequestType()), "1"));

        callHistoryFragment.startActivity(intent);

        return Unit.INSTANCE;
    }
}
