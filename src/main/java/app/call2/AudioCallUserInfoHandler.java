/*
 * Handles the Retrofit Response of the user-information request during an audio call. The progress
 * bar is hidden first. If the HTTP reply succeeded, the body status is 200 and data is present,
 * that data goes to setUserInfo and the info icon is shown. Every other case is only logged to
 * Timber at debug level: a null response, an HTTP failure, a non-200 status or missing data. Where
 * one exists, the log includes the server or HTTP message.
 */
package app.call2;

import com.ixrevio.doctorsapp.entities.info.UserInformationResponse;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import timber.log.Timber;
import retrofit2.Response;

public final class AudioCallUserInfoHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AudioCallActivity activity;

    public AudioCallUserInfoHandler(AudioCallActivity audioCallActivity) {
        super(1);
        this.activity = audioCallActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String message;
        Response apiResponse = (Response) obj;
        AudioCallActivity audioCallActivity = this.activity;
        // 8 is View.GONE. The bar is hidden before any branch, so it disappears whatever the
        // outcome.
        audioCallActivity.binding.progressBar.setVisibility(8);
        if (apiResponse == null) {
            Timber.Forest.d("Audio Call: user information api response null");
        } else if (apiResponse.isSuccessful()) {
            UserInformationResponse userInformationResponse = (UserInformationResponse) apiResponse.body();
            Integer status;
            boolean isStatusOk = false;
            // Status is a boxed Integer, so the body, the status and its value are each checked. A
            // null status counts as not OK.
            if (userInformationResponse != null && (status = userInformationResponse.getStatus()) != null && status.intValue() == 200) {
                isStatusOk = true;
            }
            // Data must also be non-null. A reply with status 200 but no data falls through to the
            // log below.
            if (isStatusOk && (userInformationResponse != null ? userInformationResponse.getData() : null) != null) {
                Integer statusAgain;
                boolean statusConfirmed = true;
                if (userInformationResponse == null || (statusAgain = userInformationResponse.getStatus()) == null || statusAgain.intValue() != 200) {
                    statusConfirmed = false;
                }
                if (statusConfirmed) {
                    audioCallActivity.setUserInfo(userInformationResponse != null ? userInformationResponse.getData() : null);
                    // 0 is View.VISIBLE. The icon appears only after the user info has been handed
                    // to the activity.
                    audioCallActivity.binding.ivUserInfo.setVisibility(0);
                    return kotlin.Unit.INSTANCE;
                }
            }
            Timber.Forest logWriter = Timber.Forest;
            if (userInformationResponse != null) {
                message = userInformationResponse.getMessage();
            } else {
                message = null;
            }
            // A missing body or message is logged as an empty suffix instead of the text null.
            if (message == null) {
                message = "";
            }
            logWriter.d("Audio Call: user information api " + message);
        } else {
            // For a non-2xx reply no body was parsed, so the raw HTTP status message is logged
            // instead.
            Timber.Forest.d("Audio Call: user information api " + apiResponse.raw().message());
        }
        return kotlin.Unit.INSTANCE;
    }
}
