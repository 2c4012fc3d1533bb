/*
 * Decides what a call-history action does from the request's status, the action code the adapter
 * dispatched and the app-wide call state. Status 4, and actions 1 or 3 while idle, mark the app
 * Busy and open IxrevioCallActivity as an outgoing call. Action 2 sends CALL_REJECTED to the
 * patient. Actions 1 and 3 send CALL_ACCEPTED when the waiting incoming invitation has this
 * request's session id. The outcome of each peer message is left to the two callbacks handed to
 * sendMessageToPeer.
 */
package app.callhistory;

import android.content.Intent;

import app.common.UtilsKt;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallActionHandler extends Lambda<Unit> implements Function0<Unit> {
    public final CallRequestResponseListData $request;
    public final CallHistoryFragment this$0;
    public final int $action;
    public final Function0<Unit> $onAction;

    public CallActionHandler(int i, CallRequestResponseListData callRequestResponseListData, CallHistoryFragment callHistoryFragment, Function0<Unit> function0) {
        super(0);
        this.$request = callRequestResponseListData;
        this.this$0 = callHistoryFragment;
        this.$action = i;
        this.$onAction = function0;
    }

    @Override
    public final Unit invoke() {
        Intent intent;
        App app;
        String str;
        String str2;
        Function0<Unit> function0;
        Function2<Integer, String, Unit> albumDetail;
        // Status 4 skips both the action code and the call-state checks and always builds the
        // launch intent for this request.
        if (this.$request.getStatus() == 4) {
            this.this$0.getApp().setCallState(App.CallState.Busy.INSTANCE);
            intent = new Intent(this.this$0.requireContext(), IxrevioCallActivity.class);
            intent.putExtra("profileImage", this.$request.getProfileImage());
            intent.putExtra("name", this.$request.getName());
            intent.putExtra("sessionId", this.$request.getSessionId());
            intent.putExtra("patientId", String.valueOf(this.$request.getPatientId()));
            intent.putExtra("incoming", false);
        } else {
            int i = this.$action;
            // Action 1 accepts only a waiting incoming call for this same session; otherwise it
            // starts a new call, and only when the app is idle.
            if (i == 1) {
                App.CallState callState = this.this$0.getApp().getCallState();
                boolean z = callState instanceof App.CallState.Incoming;
                // Intrinsics.areEqual is null-safe, so two null session ids also count as a match.
                if (z && Intrinsics.areEqual(this.$request.getSessionId(), ((App.CallState.Incoming) callState).invitationParams.getSessionId())) {
                    UtilsKt.showFragmentProgress(this.this$0);
                    app = this.this$0.getApp();
                    str = "CALL_ACCEPTED";
                    str2 = String.valueOf(this.$request.getPatientId());
                    function0 = new OutgoingCallStarter(this.$request, this.this$0, this.$onAction);
                    albumDetail = new ErrorHandler(this.this$0);
                    app.sendMessageToPeer(str2, str, function0, albumDetail);
                    return Unit.INSTANCE;
                }
                // An incoming call for another session blocks the action. Any state that is
                // neither Incoming nor Idle, such as Busy, means a call is already running.
                if (z) {
                    UtilsKt.showFragmentToast(this.this$0, "Current incoming call is different one that this call.");
                    return Unit.INSTANCE;
                } else if (!(callState instanceof App.CallState.Idle)) {
                    UtilsKt.showFragmentToast(this.this$0, "Currently in the call, can't take this action");
                    return Unit.INSTANCE;
                } else {
                    // Marking Busy before the launch means a repeated tap on action 1 or 3 lands
                    // in the non-Idle branch and only shows a toast.
                    this.this$0.getApp().setCallState(App.CallState.Busy.INSTANCE);
                    intent = new Intent(this.this$0.requireContext(), IxrevioCallActivity.class);
                    intent.putExtra("profileImage", this.$request.getProfileImage());
                    intent.putExtra("name", this.$request.getName());
                    intent.putExtra("sessionId", this.$request.getSessionId());
                    intent.putExtra("patientId", String.valueOf(this.$request.getPatientId()));
                    intent.putExtra("incoming", false);
                }
            } else if (i == 2) {
                UtilsKt.showFragmentProgress(this.this$0);
                app = this.this$0.getApp();
                str = "CALL_REJECTED";
                str2 = String.valueOf(this.$request.getPatientId());
                function0 = new CallRestarter(i, this.$request, this.this$0, this.$onAction);
                albumDetail = new ErrorLogger(this.this$0);
                app.sendMessageToPeer(str2, str, function0, albumDetail);
                return Unit.INSTANCE;
            } else if (i == 3) {
                App.CallState callState2 = this.this$0.getApp().getCallState();
                if (callState2 instanceof App.CallState.Incoming) {
                    if (Intrinsics.areEqual(this.$request.getSessionId(), ((App.CallState.Incoming) callState2).invitationParams.getSessionId())) {
                        UtilsKt.showFragmentProgress(this.this$0);
                        this.this$0.getApp().sendMessageToPeer(String.valueOf(this.$request.getPatientId()), "CALL_ACCEPTED", new AcceptCallAction(i, this.$request, this.this$0, this.$onAction), new CallErrorHandler(this.this$0));
                        return Unit.INSTANCE;
                    }
                    UtilsKt.showFragmentToast(this.this$0, "Current incoming call is different one that this call.");
                    return Unit.INSTANCE;
                } else if (!(callState2 instanceof App.CallState.Idle)) {
                    UtilsKt.showFragmentToast(this.this$0, "Currently in the call, can't take this action");
                    return Unit.INSTANCE;
                } else {
                    this.this$0.getApp().setCallState(App.CallState.Busy.INSTANCE);
                    intent = new Intent(this.this$0.requireContext(), IxrevioCallActivity.class);
                    intent.putExtra("profileImage", this.$request.getProfileImage());
                    intent.putExtra("name", this.$request.getName());
                    intent.putExtra("sessionId", this.$request.getSessionId());
                    intent.putExtra("patientId", String.valueOf(this.$request.getPatientId()));
                    intent.putExtra("incoming", false);
                }
            } else {
                return Unit.INSTANCE;
            }
        }
        // All three launch paths reach this point with the intent filled in and Busy already set,
        // so the callback extra is added to each of them.
        intent.putExtra("callback", true);
        // The request type is compared as text, so only type 1 gives true. Type 2, for example,
        // becomes "2", which is not "1", so it gives false.
        intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(this.$request.getRequestType()), "1"));
        this.this$0.startActivity(intent);
        return Unit.INSTANCE;
    }
}
