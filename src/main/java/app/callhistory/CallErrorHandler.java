/*
 * Failure callback for the CALL_ACCEPTED message in CallActionHandler's action 3 path. It hides
 * the progress indicator shown before sending, shows the error text as a toast, and logs the code
 * and text joined as "code | text", for example "404 | not found".
 */
package app.callhistory;

import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CallErrorHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final CallHistoryFragment this$0;

    public CallErrorHandler(CallHistoryFragment callHistoryFragment) {
        super(2);
        this.this$0 = callHistoryFragment;
    }

    @Override
    public final Unit invoke(Integer num, String error) {
        CallHistoryFragment callHistoryFragment = this.this$0;
        UtilsKt.dismissFragmentProgress(callHistoryFragment);
        UtilsKt.showFragmentToast(callHistoryFragment, error);
        AppLogger.INSTANCE.log(num + " | " + error);
        return Unit.INSTANCE;
    }
}
