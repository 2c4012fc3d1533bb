/*
 * Runs after a call request is accepted from the search screen. It calls onStart, then resets the
 * search list to page 1, clears it, and asks the activity to reload. Next it stops the ringing and
 * the call manager service, and closes any open incoming-call screen, all reached through
 * references held by the App. Finally it marks the app busy and opens the call activity as an
 * incoming call for this row's patient.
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

public final class CallStartAction extends Lambda implements Function0 {
    public final Function0<Unit> onStart;

    public final SearchCallHistoryActivity activity;

    public final CallRequestResponseListData data;

    public CallStartAction(CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.onStart = function0;
        this.activity = searchCallHistoryActivity;
        this.data = callRequestResponseListData;
    }

    @Override
    public final Unit invoke() {
        // The caller's hook runs before the list reset and the call launch.
        this.onStart.invoke();
        SearchCallHistoryActivity searchCallHistoryActivity = this.activity;
        // Paging restarts at 1 so loadCallHistory fetches the first page into the emptied list.
        searchCallHistoryActivity.page = 1;
        ArrayList<CallRequestResponseListData> arrayList = searchCallHistoryActivity.callRequests;
        // The size is read before clear so the removal notice covers every old row; for example,
        // 12 rows give notifyItemRangeRemoved(0, 12).
        int size = arrayList.size();
        arrayList.clear();
        searchCallHistoryActivity.getAdapter().notifyItemRangeRemoved(0, size);
        searchCallHistoryActivity.loadCallHistory();
        Reference<CallManager> managerRef = this.activity.getApp().getCallManagerRef();
        // The reference or its target may be null when no call manager is alive, and each case is
        // skipped.
        if (managerRef != null) {
            CallManager callManager = managerRef.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        // The same call manager reference is read again; because its target is assigned to a
        // Service, it is a service and is told to stop itself after ringing stops.
        Reference<CallManager> serviceRef = this.activity.getApp().getCallManagerRef();
        if (serviceRef != null) {
            Service service = serviceRef.get();
            if (service != null) {
                service.stopSelf();
            }
        }
        Reference<BaseActivity> callActivityRef = this.activity.getApp().getCallActivityRef();
        BaseActivity baseActivity = callActivityRef != null ? callActivityRef.get() : null;
        // Only an IncomingCallActivity is finished; any other activity held in the reference is
        // left open.
        if (baseActivity instanceof IncomingCallActivity) {
            ((IncomingCallActivity) baseActivity).finish();
        }
        this.activity.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(this.activity, (Class<?>) IxrevioCallActivity.class);
        CallRequestResponseListData callRequestResponseListData = this.data;
        SearchCallHistoryActivity searchCallHistoryActivity2 = this.activity;
        intent.putExtra("name", callRequestResponseListData.getName());
        intent.putExtra("sessionId", callRequestResponseListData.getSessionId());
        // The patient id goes under id here with its own type, while the callback launch uses a
        // string under patientId.
        intent.putExtra("id", callRequestResponseListData.getPatientId());
        intent.putExtra("incoming", true);
        intent.putExtra("profileImage", callRequestResponseListData.getProfileImage());
        // Video call is true only when the request type's string form equals "1".
        intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), "1"));
        searchCallHistoryActivity2.startActivity(intent);
        return Unit.INSTANCE;
    }
}
