/*
 * Runs when an incoming call is accepted and picks one of two routes. If the invitation names no
 * intended doctor and is not a follow-up, the code sends a request to the server and lets
 * IncomingCallAcceptCallback handle the reply. Otherwise it dismisses the progress indicator and
 * opens the call screen directly.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import app.api.ApiHelper;
import app.api.DoctorApi;
import kotlin.text.StringsKt;
import app.common.UtilsKt;
import retrofit2.Call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncomingCallStartAction extends Lambda implements Function0 {
    public final IncomingCallActivity activity;
    public final InvitationParams params;

    public IncomingCallStartAction(IncomingCallActivity activity, InvitationParams params) {
        super(0);
        this.activity = activity;
        this.params = params;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = IncomingCallActivity.DEFAULT_VALUE;
        IncomingCallActivity activity = this.activity;
        InvitationParams params = this.params;
        // Only invitations without a named doctor that are not follow-ups go through the server
        // request first.
        if (params.getIntendedDoctor() == null && !params.isFollowup()) {
            int apiDefault = 0;
            DoctorApi service = ApiHelper.INSTANCE.getApi();
            String sessionId = params.getSessionId();
            // Parses the invitation type as a number and falls back to 2. For example, a type of
            // "1" sends 1, while "video" fails to parse and sends 2.
            Integer CallTypeNumber = StringsKt.toIntOrNull(params.getType());
            Call<CallUpdateResponse> apiCall = service.sendVirtualRequest(3, sessionId, CallTypeNumber != null ? CallTypeNumber.intValue() : 2);
            if (apiCall != null) {
                // When the API returns no call object, nothing is enqueued and the screen stays as
                // it is.
                apiCall.enqueue(new IncomingCallAcceptCallback(activity, params));
            }
        } else {
            // Clears the progress indicator before the call screen opens.
            UtilsKt.dismissActivityProgress(activity);
            activity.openCallScreen(params);
        }
        return Unit.INSTANCE;
    }
}
