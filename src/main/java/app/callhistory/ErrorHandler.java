/*
 * Two-argument error callback bound to a call-history fragment: it hides the progress, shows the
 * error text as a toast and logs code | message.
 */
package app.callhistory;

import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function2 {
    public final CallHistoryFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer code = (Integer) obj;
        String errorMessage = (String) obj2;

        // A null message throws here, before any UI change; a null code is logged as the text
        // null.
        Intrinsics.checkNotNullParameter(errorMessage, "error");
        CallHistoryFragment fragment = this.fragment;
        UtilsKt.dismissFragmentProgress(fragment);
        UtilsKt.showFragmentToast(fragment, errorMessage);
        AppLogger.logger.log(code + " | " + errorMessage);

        return Unit.INSTANCE;
    }

    public ErrorHandler(CallHistoryFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
