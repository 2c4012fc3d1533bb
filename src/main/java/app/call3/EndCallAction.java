package app.call3;

import android.app.Service;

import app.api.ApiHelper;
import app.api.DoctorApi;

import kotlin.Unit;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import retrofit2.Call;

/**
 * Ends an incoming call. If the app still holds the call manager, it stops the ringing and the
 * manager service. It then sends a call update request, whose reply goes to CallUpdateCallback
 * with the invitation and the incoming-call service. The manager is looked up through the app's
 * reference twice, so each step is skipped on its own when the reference or its target is gone.
 */
public final class EndCallAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final App app;
    public final InvitationParams params;
    public final AgoraIncomingCallActionService service;

    public EndCallAction(App app, InvitationParams invitationParams, AgoraIncomingCallActionService agoraIncomingCallActionService) {
        super(0);
        this.app = app;
        this.service = agoraIncomingCallActionService;
        this.params = invitationParams;
    }

    @Override
    public Unit invoke() {
        CallManager callManager;
        Reference<CallManager> managerRef = this.app.getCallManagerRef();
        // A null reference or a collected target leaves the ringing untouched instead of throwing.
        if (!(managerRef == null || (callManager = managerRef.get()) == null)) {
            callManager.stopRinging();
        }
        Service managerService;
        Reference<CallManager> managerRefAgain = this.app.getCallManagerRef();
        // The reference is read again, so a manager cleared between the two lookups is simply
        // skipped. Holding it as a Service is enough to call stopSelf.
        if (!(managerRefAgain == null || (managerService = managerRefAgain.get()) == null)) {
            managerService.stopSelf();
        }
        AgoraIncomingCallActionService agoraIncomingCallActionService = this.service;
        DoctorApi api = ApiHelper.INSTANCE.getApi();
        String sessionId = this.params.getSessionId();
        // A type that is not a decimal integer, for example "video", gives null and is sent as 0;
        // "1" is sent as 1.
        Integer callType = StringsKt.toIntOrNull(this.params.getType());
        Call<CallUpdateResponse> sendVirtualRequest = api.sendVirtualRequest(3, sessionId, callType != null ? callType.intValue() : 0);
        // If the API returns no call object, nothing is enqueued, and nothing on this path stops
        // the incoming-call service.
        if (sendVirtualRequest != null) {
            sendVirtualRequest.enqueue(new CallUpdateCallback(this.app, this.params, agoraIncomingCallActionService));
        }
        return Unit.INSTANCE;
    }
}
