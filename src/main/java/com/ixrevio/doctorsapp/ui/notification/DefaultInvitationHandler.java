package com.ixrevio.doctorsapp.ui.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Login result handler for listenForInvitation that ignores the error code and description.
 */
public final class DefaultInvitationHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public static final DefaultInvitationHandler INSTANCE = new DefaultInvitationHandler();

    public DefaultInvitationHandler() {
        super(2);
    }

    @Override
    public final Unit invoke(Integer errorCode, String errorDescription) {
        return Unit.INSTANCE;
    }
}
