/*
 * Function1 handler for the Result of a call status update. It first hides the activity's progress
 * indicator. For a Result.Error it shows a toast with the error message. For a Result.Success
 * whose body status is not 200 it shows a toast with the server message.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.network.Result;
import app.common.UtilsKt;

public final class AudioCallStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AudioCallActivity activity;

    public AudioCallStateHandler(AudioCallActivity audioCallActivity) {
        super(1);
        this.activity = audioCallActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        AudioCallActivity audioCallActivity = this.activity;
        // Progress is dismissed before the type check, so it clears for every outcome, including
        // Result types other than Error and Success.
        UtilsKt.dismissActivityProgress(audioCallActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(audioCallActivity, ((Result.Error) result).getMessage());
        } else if (result instanceof Result.Success) {
            // The body is cast and used without a null check, so a Success must carry a non-null
            // CallUpdateResponse.
            CallUpdateResponse callUpdateResponse = (CallUpdateResponse) ((Result.Success) result).getBody();
            // Status 200 shows nothing; any other status surfaces the server's message.
            if (callUpdateResponse.getStatus() != 200) {
                UtilsKt.showActivityToast(audioCallActivity, callUpdateResponse.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
