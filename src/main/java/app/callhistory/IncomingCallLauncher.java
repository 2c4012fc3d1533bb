/*
 * Runs after a successful callback request to join a call. It reports completion, reloads the
 * fragment's list from page 1, stops the ringing and the call manager, and finishes an open
 * incoming-call screen. It then marks the app busy and opens the call screen for this request as
 * an incoming call.
 */
package app.callhistory;

import android.content.Intent;

import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncomingCallLauncher extends Lambda implements Function0 {
    public final Function0<Unit> onCallback;
    public final CallHistoryFragment fragment;
    public final CallRequestResponseListData callRequest;

    public IncomingCallLauncher(CallRequestResponseListData callRequest, CallHistoryFragment fragment, Function0 onCallback) {
        super(0);
        this.onCallback = onCallback;
        this.fragment = fragment;
        this.callRequest = callRequest;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> callback = this.onCallback;
        // onCallback runs first, before the list is cleared and reloaded.
        callback.invoke();
        CallHistoryFragment fragment = this.fragment;
        // Restarts at page 1 without showing the progress bar; the old rows leave the adapter
        // before loadItems refills the list.
        fragment.page = 1;
        int size = fragment.items.size();
        fragment.items.clear();
        fragment.getAdapter().notifyItemRangeRemoved(0, size);
        fragment.loadItems();

        // Each lookup goes through a Reference whose target may be gone; a null reference or a
        // null target skips that step.
        Reference manager = fragment.getApp().getCallManagerRef();
        if (manager != null) {
            CallManager callManager = (CallManager) manager.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }

        Reference serviceRef = fragment.getApp().getCallManagerRef();
        if (serviceRef != null) {
            CallManager callManager2 = (CallManager) serviceRef.get();
            if (callManager2 != null) {
                callManager2.stopSelf();
            }
        }

        Object activity = null;
        Reference callRef = fragment.getApp().getCallActivityRef();
        if (callRef != null) {
            BaseActivity baseActivity = (BaseActivity) callRef.get();
            activity = baseActivity;
        }
        // Only an IncomingCallActivity is finished; any other tracked activity stays open.
        if (activity instanceof IncomingCallActivity) {
            ((IncomingCallActivity) activity).finish();
        }

        // Busy makes OnCallActionRef refuse new call actions while the state remains Busy.
        fragment.getApp().setCallState(App.CallState.Busy.INSTANCE);

        Intent intent = new Intent(fragment.requireContext(), IxrevioCallActivity.class);
        intent.putExtra("name", this.callRequest.getName());
        intent.putExtra("sessionId", this.callRequest.getSessionId());
        // The patient id goes under id as an int here, whereas CallStatusHandler sends it as a
        // string under patientId.
        intent.putExtra("id", this.callRequest.getPatientId());
        intent.putExtra("incoming", true);
        intent.putExtra("profileImage", this.callRequest.getProfileImage());
        intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(this.callRequest.getRequestType()), "1"));
        fragment.startActivity(intent);

        return Unit.INSTANCE;
    }
}
