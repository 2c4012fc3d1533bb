/*
 * Handles the reply to a call-update request from the search screen. It always hides the progress
 * indicator first. It then runs onSuccess only when the response body status is 200, and shows a
 * toast with the error or server message otherwise.
 */
package app.callhistory2;

import app.network.Result;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallUpdateResultHandler extends Lambda implements Function1 {
    public final Function0<Unit> onSuccess;

    public final SearchCallHistoryActivity activity;

    public CallUpdateResultHandler(SearchCallHistoryActivity searchCallHistoryActivity, Function0<Unit> function0) {
        super(1);
        this.activity = searchCallHistoryActivity;
        this.onSuccess = function0;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Result<CallUpdateResponse>) obj);
    }

    public final Unit invoke(Result<CallUpdateResponse> result) {
        // Hidden before branching, so no path leaves the indicator showing.
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            SearchCallHistoryActivity searchCallHistoryActivity = this.activity;
            UtilsKt.showActivityToast(searchCallHistoryActivity, ((Result.Error) result).getMessage());
        } else if (result instanceof Result.Success) {
            CallUpdateResponse callUpdateResponse = (CallUpdateResponse) ((Result.Success) result).getBody();
            // Only the body's status 200 counts as success; a Success result carrying any other
            // status is reported like an error.
            if (callUpdateResponse.getStatus() == 200) {
                this.onSuccess.invoke();
            } else {
                SearchCallHistoryActivity searchCallHistoryActivity2 = this.activity;
                // Shows the server-provided message for non-200 bodies.
                UtilsKt.showActivityToast(searchCallHistoryActivity2, callUpdateResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
