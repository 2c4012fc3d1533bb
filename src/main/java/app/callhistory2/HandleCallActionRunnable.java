/*
 * Decides what happens when a call request on the search call history activity is acted on,
 * reading the call state held by that activity's App. A request with status 4 opens
 * IxrevioCallActivity at once as a callback. Otherwise the action type picks the path. Types 1 and
 * 3 either message the patient with CALL_ACCEPTED when a matching Incoming call is pending, or
 * open a callback screen when the app is Idle. Type 2 messages CALL_REJECTED. Each peer message
 * gets a success action from this package and an error action that clears the progress indicator.
 */
package app.callhistory2;

import android.content.Intent;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandleCallActionRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final SearchCallHistoryActivity $activity;
    public final int $actionType;
    public final CallRequestResponseListData $callRequest;
    public final Function0<Unit> $onComplete;

    /**
     * Only stores the action type, request, activity and completion callback; nothing runs until
     * invoke is called.
     */
    public HandleCallActionRunnable(int actionType, CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0 function0) {
        super(0);
        this.$callRequest = callRequestResponseListData;
        this.$activity = searchCallHistoryActivity;
        this.$actionType = actionType;
        this.$onComplete = function0;
    }

    @Override
    public Unit invoke() {
        CallRequestResponseListData callRequestResponseListData;
        callRequestResponseListData = this.$callRequest;
        // Status 4 skips both the action type and the call-state check and goes straight to the
        // call screen.
        if (callRequestResponseListData.getStatus() == 4) {
            SearchCallHistoryActivity searchCallHistoryActivity = this.$activity;
            // The state is set to Busy before the screen starts. A later type 1 or 3 action then
            // finds a state that is not Idle and gets the "currently in the call" toast instead of
            // opening a second call screen.
            searchCallHistoryActivity.getApp().setCallState(App.CallState.Busy.INSTANCE);
            Intent intent = new Intent(searchCallHistoryActivity, IxrevioCallActivity.class);
            intent.putExtra("profileImage", callRequestResponseListData.getProfileImage());
            intent.putExtra("name", callRequestResponseListData.getName());
            intent.putExtra("sessionId", callRequestResponseListData.getSessionId());
            // The id is converted with String.valueOf, so the extra is always a string, whatever
            // type getPatientId returns.
            intent.putExtra("patientId", String.valueOf(callRequestResponseListData.getPatientId()));
            // Sent as incoming=false with callback=true, unlike OpenCallScreenAction, which sends
            // incoming=true and no callback extra.
            intent.putExtra("incoming", false);
            intent.putExtra("callback", true);
            // Comparing the string forms is the same as requestType == 1. Type 1 gives "1" equals
            // "1", so true; type 2 gives "2" against "1", so false.
            intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), String.valueOf(1)));
            searchCallHistoryActivity.startActivity(intent);
        } else {
            int actionType2;
            SearchCallHistoryActivity searchCallHistoryActivity3 = this.$activity;
            actionType2 = this.$actionType;
            Function0<Unit> onComplete = this.$onComplete;
            // Values other than 1, 2 and 3 fall to the empty default and do nothing.
            switch (actionType2) {
                case 1:
                case 3:
                    // Types 1 and 3 run the same state checks and the same Idle path. They differ
                    // only in the success and error callbacks given to sendMessageToPeer.
                    if (actionType2 == 1) {
                        App.CallState callState = searchCallHistoryActivity3.getApp().getCallState();
                        // In the Incoming state, the pending invitation's session id must equal
                        // this request's. If it does not, the user is told the ringing call is a
                        // different one and no message is sent.
                        if (callState instanceof App.CallState.Incoming) {
                            if (!Intrinsics.areEqual(callRequestResponseListData.getSessionId(), ((App.CallState.Incoming) callState).invitationParams.getSessionId())) {
                                UtilsKt.showActivityToast(searchCallHistoryActivity3, "Current incoming call is different one that this call.");
                            } else {
                                // ShowCallErrorOnAccept dismisses this progress indicator if
                                // sending fails.
                                UtilsKt.showActivityProgress(searchCallHistoryActivity3);
                                App app2 = searchCallHistoryActivity3.getApp();
                                // The peer is addressed by the patient id in string form.
                                String userName = String.valueOf(callRequestResponseListData.getPatientId());
                                CallStartRequestAction appCallback = new CallStartRequestAction(callRequestResponseListData, searchCallHistoryActivity3, onComplete);
                                ShowCallErrorOnAccept errorCallback = new ShowCallErrorOnAccept(searchCallHistoryActivity3);
                                app2.sendMessageToPeer(userName, "CALL_ACCEPTED", appCallback, errorCallback);
                            }
                        } else if (!(callState instanceof App.CallState.Idle)) {
                            UtilsKt.showActivityToast(searchCallHistoryActivity3, "Currently in the call, can't take this action");
                        } else {
                            // When Idle there is no pending call to accept, so the app marks
                            // itself Busy and opens a callback call screen instead.
                            searchCallHistoryActivity3.getApp().setCallState(App.CallState.Busy.INSTANCE);
                            Intent intent = new Intent(searchCallHistoryActivity3, IxrevioCallActivity.class);
                            intent.putExtra("profileImage", callRequestResponseListData.getProfileImage());
                            intent.putExtra("name", callRequestResponseListData.getName());
                            intent.putExtra("sessionId", callRequestResponseListData.getSessionId());
                            intent.putExtra("patientId", String.valueOf(callRequestResponseListData.getPatientId()));
                            intent.putExtra("incoming", false);
                            intent.putExtra("callback", true);
                            intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), String.valueOf(1)));
                            searchCallHistoryActivity3.startActivity(intent);
                        }
                    } else {
                        // Same checks as type 1; only the callbacks given below differ.
                        App.CallState callState2 = searchCallHistoryActivity3.getApp().getCallState();
                        if (callState2 instanceof App.CallState.Incoming) {
                            if (!Intrinsics.areEqual(callRequestResponseListData.getSessionId(), ((App.CallState.Incoming) callState2).invitationParams.getSessionId())) {
                                UtilsKt.showActivityToast(searchCallHistoryActivity3, "Current incoming call is different one that this call.");
                            } else {
                                UtilsKt.showActivityProgress(searchCallHistoryActivity3);
                                App app = searchCallHistoryActivity3.getApp();
                                String userName2 = String.valueOf(callRequestResponseListData.getPatientId());
                                // AcceptCallAction carries action type 3 on to launchCallRequest,
                                // with OpenCallScreenAction as the step after it.
                                AcceptCallAction appCallback2 = new AcceptCallAction(actionType2, callRequestResponseListData, searchCallHistoryActivity3, onComplete);
                                ShowCallErrorOnAcceptCall errorCallback2 = new ShowCallErrorOnAcceptCall(searchCallHistoryActivity3);
                                app.sendMessageToPeer(userName2, "CALL_ACCEPTED", appCallback2, errorCallback2);
                            }
                        } else if (!(callState2 instanceof App.CallState.Idle)) {
                            UtilsKt.showActivityToast(searchCallHistoryActivity3, "Currently in the call, can't take this action");
                        } else {
                            searchCallHistoryActivity3.getApp().setCallState(App.CallState.Busy.INSTANCE);
                            Intent intent2 = new Intent(searchCallHistoryActivity3, IxrevioCallActivity.class);
                            intent2.putExtra("profileImage", callRequestResponseListData.getProfileImage());
                            intent2.putExtra("name", callRequestResponseListData.getName());
                            intent2.putExtra("sessionId", callRequestResponseListData.getSessionId());
                            intent2.putExtra("patientId", String.valueOf(callRequestResponseListData.getPatientId()));
                            intent2.putExtra("incoming", false);
                            intent2.putExtra("callback", true);
                            intent2.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), String.valueOf(1)));
                            searchCallHistoryActivity3.startActivity(intent2);
                        }
                    }
                    break;
                case 2:
                    // Rejection has no call-state check: it shows progress and messages the
                    // patient with CALL_REJECTED whatever the current state.
                    UtilsKt.showActivityProgress(searchCallHistoryActivity3);
                    App app3 = searchCallHistoryActivity3.getApp();
                    String userName3 = String.valueOf(callRequestResponseListData.getPatientId());
                    // RejectCallAction stops the ringing and the call service, then passes action
                    // type 2 to launchCallRequest.
                    RejectCallAction appCallback3 = new RejectCallAction(actionType2, callRequestResponseListData, searchCallHistoryActivity3, onComplete);
                    ShowCallErrorOnReject errorCallback3 = new ShowCallErrorOnReject(searchCallHistoryActivity3);
                    app3.sendMessageToPeer(userName3, "CALL_REJECTED", appCallback3, errorCallback3);
                    break;
                default:
            }
        }
        return Unit.INSTANCE;
    }
}
