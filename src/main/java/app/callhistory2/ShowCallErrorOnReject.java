/*
 * Error callback given to sendMessageToPeer with the CALL_REJECTED message on action type 2. It
 * dismisses the progress indicator shown before sending, displays the error as a toast and logs
 * the code with the error.
 */
package app.callhistory2;

import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

public final class ShowCallErrorOnReject extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final SearchCallHistoryActivity $activity;

    public ShowCallErrorOnReject(SearchCallHistoryActivity searchCallHistoryActivity) {
        super(2);
        this.$activity = searchCallHistoryActivity;
    }

    @Override
    public final Unit invoke(Integer code, String error) {
        // The error must be non-null; a null one throws here, before any of the steps below.
        Intrinsics.checkNotNullParameter(error, "error");
        UtilsKt.dismissActivityProgress(this.$activity);
        UtilsKt.showActivityToast(this.$activity, error);
        // The code is turned into text by concatenation: 503 and "busy" give "503 | busy", and a
        // null code gives "null | busy".
        AppLogger.INSTANCE.log(code + " | " + error);
        return Unit.INSTANCE;
    }
}
