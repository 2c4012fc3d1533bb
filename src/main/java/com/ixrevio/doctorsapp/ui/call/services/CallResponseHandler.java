/*
 * Handles the result of the first call-state check for an incoming invitation, run as a
 * two-argument callback with a status and a message. A status of -1 leads to one of three
 * outcomes, each decided against the app instance. The first drops the matching pending call data.
 * The second rejects the caller when the call state is not Idle. The third replies CONNECTED and
 * hands off to ShowRingingNotificationAction on success or CheckCallFailedHandler on failure. Any
 * other status is recorded to Crashlytics, shown as a missed call, and the service stops.
 */
package com.ixrevio.doctorsapp.ui.call.services;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.CallNotificationExtraData;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;

import kotlin.collections.CollectionsKt;

import app.call.callbacks.CallException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lambda from CallManager for handling call responses.
 * Captures the CallManager instance and InvitationParams as dependencies.
 */
public final class CallResponseHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final CallManager callManager;
    public final InvitationParams invitationParams;

    public CallResponseHandler(CallManager callManager, InvitationParams invitationParams) {
        super(2);
        this.callManager = callManager;
        this.invitationParams = invitationParams;
    }

    @Override
    public Unit invoke(Integer status, String str) {
        int statusInt = status.intValue();
        if (statusInt == -1) {
            String key = CallManager.currentSessionId;
            // Collects every pending entry whose session id equals the current session id;
            // removeAll on the resulting set below then drops each of them, duplicates included.
            ArrayList<CallNotificationExtraData> pending = callManager.getAppInstance().getPendingCallData();
            ArrayList list = new ArrayList();
            for (Object obj : pending) {
                Object myPendingCallData = obj;
                if (Intrinsics.areEqual(((CallNotificationExtraData) myPendingCallData).getSessionId(), CallManager.currentSessionId)) {
                    list.add(myPendingCallData);
                }
            }
            if (!list.isEmpty()) {
                callManager.getAppInstance().getPendingCallData().removeAll(CollectionsKt.toSet(list));
                callManager.stopSelf();
            } else if (!Intrinsics.areEqual(callManager.getAppInstance().getCallState(), App.CallState.Idle.INSTANCE)) {
                callManager.getAppInstance().sendMessageToPeer(invitationParams.getFromUserId(), "CALL_REJECTED", NoOpSuccessCallback.INSTANCE, LogErrorCallback.INSTANCE);
                callManager.stopSelf();
            } else {
                // The app instance holds the manager weakly, so that reference alone does not keep
                // the service object reachable.
                callManager.getAppInstance().setCallManagerRef(new WeakReference<>(callManager));
                callManager.getAppInstance().sendMessageToPeer(invitationParams.getFromUserId(), "CONNECTED", new ShowRingingNotificationAction(callManager, invitationParams), new CheckCallFailedHandler(callManager, invitationParams));
            }
        } else {
            int ERROR_CODE = CallException.ERROR_CODE;
            // The digit 2 is placed before the status, so status 5 reads ErrorCode: 25;
            // CheckCallFailedHandler uses 1 the same way.
            String errorMessage = callManager.getString(R.string.checking_for_incoming_call_failed) + " | ErrorCode: 2" + statusInt;
            FirebaseCrashlytics.getInstance().recordException(new CallException(errorMessage));
            CallManager.showMissedCallNotification(callManager, invitationParams.getFromUserName());
            callManager.stopSelf();
        }
        return Unit.INSTANCE;
    }
}
