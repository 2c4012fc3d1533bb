package app.call3;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;

import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback taking a code and a message. It shows a call notification from the incoming-call
 * service, titled with the app name and carrying the message, then logs both values. This code
 * shows no toast.
 */
public final class ShowErrorToastAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final AgoraIncomingCallActionService service;

    public ShowErrorToastAction(AgoraIncomingCallActionService agoraIncomingCallActionService) {
        super(2);
        this.service = agoraIncomingCallActionService;
    }

    @Override
    public Unit invoke(Integer code, String message) {
        Integer errorCode = (Integer) code;
        String error = (String) message;
        // Only the message is null-checked; a null code is logged as the text null.
        Intrinsics.checkNotNullParameter(error, "error");
        AgoraIncomingCallActionService agoraIncomingCallActionService = this.service;
        String string = agoraIncomingCallActionService.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Only the message reaches the user; the code appears in the log alone.
        AgoraIncomingCallActionService.showCallNotification(agoraIncomingCallActionService, string, error);
        timber.log.Timber.Forest.d(errorCode + " | " + error);
        return Unit.INSTANCE;
    }
}
