/*
 * Serves as the failure callback of the CONNECTED message sent by CallResponseHandler: it records
 * a CallException to Crashlytics, shows a missed-call notification for the caller, logs the code
 * and message, and stops the CallManager service.
 */
package com.ixrevio.doctorsapp.ui.call.services;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;

import app.call.callbacks.CallException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Lambda from CallManager for handling call check failures.
 * Captures the CallManager instance and InvitationParams as dependencies.
 */
public final class CheckCallFailedHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final CallManager callManager;
    public final InvitationParams invitationParams;

    public CheckCallFailedHandler(CallManager callManager, InvitationParams invitationParams) {
        super(2);
        this.callManager = callManager;
        this.invitationParams = invitationParams;
    }

    @Override
    public Unit invoke(Integer errorCode, String error) {
        int ERROR_CODE = CallException.ERROR_CODE;
        // The leading 1 keeps these reports apart from CallResponseHandler's, which use 2; error
        // code 7 reads ErrorCode: 17.
        String errorMessage = callManager.getString(R.string.checking_for_incoming_call_failed) + " | ErrorCode: 1" + errorCode;
        FirebaseCrashlytics.getInstance().recordException(new CallException(errorMessage));
        CallManager.showMissedCallNotification(callManager, invitationParams.getFromUserName());
        // The raw message goes to the app log as well, since the Crashlytics message above carries
        // only the code.
        AppLogger.INSTANCE.log(errorCode + " | " + error);
        callManager.stopSelf();
        return Unit.INSTANCE;
    }
}
