/*
 * Handler for the Result of a video call status update. After hiding progress, it shows a toast
 * with the message of a Result.Error. For a Result.Success whose CallUpdateResponse status is not
 * 200, it shows a toast with the server message. Status 200 shows nothing.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.network.Result;
import app.common.UtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoCallStateHandler extends Lambda implements Function1 {
    public final VideoCallActivity activity;

    public VideoCallStateHandler(VideoCallActivity videoCallActivity) {
        super(1);
        this.activity = videoCallActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        VideoCallActivity videoCallActivity = this.activity;
        // Dismissed before the branch, so the indicator clears for every Result type.
        UtilsKt.dismissActivityProgress(videoCallActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(videoCallActivity, ((Result.Error) result).getMessage());
        } else if (result instanceof Result.Success) {
            // Cast without a null check, so a Success must carry a non-null CallUpdateResponse
            // body.
            CallUpdateResponse callUpdateResponse = (CallUpdateResponse) ((Result.Success) result).getBody();
            if (callUpdateResponse.getStatus() != 200) {
                UtilsKt.showActivityToast(videoCallActivity, callUpdateResponse.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
