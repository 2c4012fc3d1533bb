/*
 * Error callback with the same steps as ErrorHandler: it hides the fragment's progress, toasts the
 * message and logs it as code | message.
 */
package app.callhistory;

import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function2 {
    public final CallHistoryFragment fragment;

    @Override
    public final Object invoke(Object errorCode, Object message) {
        Integer code = (Integer) errorCode;
        String msg = (String) message;

        // A null message is rejected before the progress is dismissed.
        Intrinsics.checkNotNullParameter(msg, "error");
        UtilsKt.dismissFragmentProgress(this.fragment);
        UtilsKt.showFragmentToast(this.fragment, msg);
        AppLogger.logger.log(code + " | " + msg);
        return Unit.INSTANCE;
    }

    public ErrorLogger(CallHistoryFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
