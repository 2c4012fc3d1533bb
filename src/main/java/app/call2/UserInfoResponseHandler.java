/*
 * Applies the result of the session user-information request to the video call screen. It always
 * hides the progress bar first. Only a successful HTTP response with body status 200 and non-null
 * data is applied: that stores the data on the activity and reveals the info button. Every other
 * outcome is only logged, and the button stays hidden.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.info.UserInformationResponse;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import app.binding.ActivityVideoCallBinding;
import retrofit2.Response;
import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoResponseHandler extends Lambda implements Function1 {
    public final VideoCallActivity activity;

    public UserInfoResponseHandler(VideoCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Response response = (Response) o;
        VideoCallActivity videoCallActivity = this.activity;
        ActivityVideoCallBinding videoCallBinding = videoCallActivity.screenBinding;
        if (videoCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Hidden before any branch, so the spinner clears on every outcome, including a null
        // response.
        videoCallBinding.progressBar.setVisibility(8);
        // A null response means the request produced nothing. It is logged and nothing else
        // changes.
        if (response == null) {
            AppLogger.logWriter.log("Audio Call: user information api response null");
        } else if (response.isSuccessful()) {
            UserInformationResponse body = (UserInformationResponse) response.body();
            Integer status;
            boolean isStatusSuccess = body != null && (status = body.getStatus()) != null && status.intValue() == 200;
            // Both a status of exactly 200 and present data are required. For example, status 200
            // with null data falls through to the log below.
            if (isStatusSuccess && (body != null ? body.getData() : null) != null) {
                Integer recheckedStatus;
                boolean stillSuccess = body != null && (recheckedStatus = body.getStatus()) != null && recheckedStatus.intValue() == 200;
                if (stillSuccess) {
                    // Saved on the activity so the info button can show the data later.
                    videoCallActivity.userInfo = body != null ? body.getData() : null;
                    ActivityVideoCallBinding bnInfo = videoCallActivity.screenBinding;
                    if (bnInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. The button appears only after the data is
                    // stored.
                    bnInfo.userInfoButton.setVisibility(0);
                    return Unit.INSTANCE;
                }
            }
            AppLogger.LogWriter logWriter = AppLogger.logWriter;
            String message;
            // An absent body or message logs as an empty suffix.
            if (body == null || (message = body.getMessage()) == null) {
                message = "";
            }
            logWriter.log("Audio Call: user information api ".concat(message));
        } else {
            // A non-2xx HTTP response logs the raw HTTP status message, since there is no parsed
            // body to read.
            AppLogger.logWriter.log("Audio Call: user information api " + response.raw().message());
        }
        return Unit.INSTANCE;
    }
}
