/*
 * Listens on the RTM client for a caller's cancel or timeout signal while an incoming call is
 * pending, and tears the call down when one arrives. Only messages from the invitation's sender
 * count. A trimmed text of CALL_CANCELLED or CALL_TIMEOUT stops the ringing and then the call
 * manager, finishes the incoming-call screen if it is the current call activity, and returns the
 * call state to Idle. The other listener callbacks do nothing.
 */
package com.ixrevio.doctorsapp;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import app.imagezoom.BaseActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallCancellationListener implements RtmClientListener {
    public final InvitationParams invitationParams;
    public final App app;


    public CallCancellationListener(App app, InvitationParams invitationParams) {
        this.invitationParams = invitationParams;
        this.app = app;
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {

        // areEqual is null-safe, so a null peerId counts as a different sender and the message is
        // ignored.
        if (!Intrinsics.areEqual(peerId, this.invitationParams.getFromUserId())) {
            return;
        }

        String messageText;
        // Trimming lets " CALL_TIMEOUT\n" match; a null message or null text leaves string null,
        // which matches neither signal.
        String string = rtmMessage != null && (messageText = rtmMessage.getText()) != null ? StringsKt.trim(messageText).toString() : null;
        if (Intrinsics.areEqual(string, "CALL_CANCELLED") || Intrinsics.areEqual(string, "CALL_TIMEOUT")) {
            CallManager callManager;

            if (app.getCallManagerRef() != null && (callManager = (CallManager) app.getCallManagerRef().get()) != null) {
                callManager.stopRinging();
            }

            // The reference is read again after stopRinging, and a null get() result skips
            // stopSelf.
            if (app.getCallManagerRef() != null) {

                CallManager callManager1 = (CallManager) app.getCallManagerRef().get();
                if (callManager1 != null) {
                    callManager1.stopSelf();
                }
            }

            BaseActivity activity = null;
            if (app.getCallActivityRef() != null) {
                activity = (BaseActivity) app.getCallActivityRef().get();
            }
            if (activity instanceof IncomingCallActivity) {
                ((IncomingCallActivity) activity).finish();
            }

            // Set last, after the call screen is closed, and only when one of the two signals
            // matched.
            app.setCallState(App.CallState.Idle.INSTANCE);
        }
    }

    @Override
    public void onConnectionStateChanged(int newState, int reason) {
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
    }

}
