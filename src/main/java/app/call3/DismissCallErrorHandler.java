package app.call3;

import kotlin.Unit;

import app.common.UtilsKt;
import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback taking a code and a message: it clears the progress indicator when the held
 * activity is the incoming-call screen, logs both values, and returns Unit.
 */
public final class DismissCallErrorHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final BaseActivity activity;

    public DismissCallErrorHandler(BaseActivity baseActivity) {
        super(2);
        this.activity = baseActivity;
    }

    @Override
    public Unit invoke(Integer code, String message) {
        Integer errorCode = (Integer) code;
        String error = (String) message;
        // Only the message is null-checked; a null code is logged as the text null.
        Intrinsics.checkNotNullParameter(error, "error");
        BaseActivity baseActivity = this.activity;
        // A different activity type, or a null activity, skips the dismissal, but the line is
        // still logged.
        if (baseActivity instanceof IncomingCallActivity) {
            UtilsKt.dismissActivityProgress(baseActivity);
        }
        timber.log.Timber.Forest.d(errorCode + " | " + error);
        return Unit.INSTANCE;
    }
}
