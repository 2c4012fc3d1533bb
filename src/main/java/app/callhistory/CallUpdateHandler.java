/*
 * Handles the result of a call-request update sent through CallHistoryFragment.observeCallRequest:
 * it hides the progress indicator, then either shows the error or server message as a toast or
 * runs onSuccess.
 */
package app.callhistory;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallUpdateHandler extends Lambda implements Function1 {
    public final CallHistoryFragment fragment;
    public final Function0<Unit> onSuccess;

    @Override
    public final Object invoke(Object v) {
        // Results of any other type are ignored once the progress is hidden.
        Result result = (Result) v;
        CallHistoryFragment fragment = this.fragment;
        UtilsKt.dismissFragmentProgress(fragment);
        if (result instanceof Result.Error) {
            String errorMessage = ((Result.Error) result).message;
            UtilsKt.showFragmentToast(fragment, errorMessage);
        } else if (result instanceof Result.Success) {
            Object data = ((Result.Success) result).data;
            CallUpdateResponse response = (CallUpdateResponse) data;
            // Only status 200 counts as success; any other status, other 2xx codes included, shows
            // the message and skips onSuccess.
            if (response.getStatus() == 200) {
                this.onSuccess.invoke();
            } else {
                String msg = response.getMessage();
                UtilsKt.showFragmentToast(fragment, msg);
            }
        }
        return Unit.INSTANCE;
    }

    public CallUpdateHandler(CallHistoryFragment fragment, Function0<Unit> onSuccess) {
        super(1);
        this.fragment = fragment;
        this.onSuccess = onSuccess;
    }
}
