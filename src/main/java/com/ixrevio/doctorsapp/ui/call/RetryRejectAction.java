/*
 * Runs IncomingCallActivity.rejectCall again for the same invitation. The activity builds it when
 * a CALL_REJECTED send fails with error 102, wraps it in IncomingCallErrorHandler and passes that
 * to App.listenForInvitation.
 */
package com.ixrevio.doctorsapp.ui.call;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RetryRejectAction extends Lambda<Unit> implements Function0<Unit> {

    public final IncomingCallActivity activity;

    public final InvitationParams params;

    public RetryRejectAction(IncomingCallActivity activity, InvitationParams params) {
        super(0);
        this.activity = activity;
        this.params = params;
    }

    /**
     * Each run sends a new rejection through the synchronized rejectCall. If that send fails with
     * 102 again, another retry is set up the same way.
     */
    @Override
    public final Unit invoke() {
        int defaultValue = IncomingCallActivity.DEFAULT_VALUE;
        this.activity.rejectCall(this.params);
        return Unit.INSTANCE;
    }
}
