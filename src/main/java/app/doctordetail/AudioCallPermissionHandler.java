/*
 * Runs once the microphone permission request for an audio call has returned. If permission was
 * granted, it builds a channel name from the signed-in user's id and the doctor's id and starts
 * the call through the activity. If not, it shows a toast saying that microphone access is needed.
 */
package app.doctordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public final class AudioCallPermissionHandler extends Lambda implements Function1 {
    public final DoctorDetailActivity activity;
    /**
     * Must be a UiState.Success whose data holds the doctor's details, because invoke casts to
     * that type without checking; CallRequestHandler passes one only on its success branch.
     */
    public final UiState<DoctorDetailData> request;

    @Override
    public final Object invoke(Object p1) {
        boolean granted = (Boolean) p1;
        if (granted) {
            VideoEncoderConfiguration.VideoDimensions[] dimensions = AppConfig.videoDimensions;
            String channelName = AppConfig.buildChannelName(this.activity.getApp().getUserId(), String.valueOf(((DoctorDetailData) ((UiState.Success) this.request).data).getId()));
            // "2" is the call-type argument on this audio path; VideoCallPermissionHandler passes
            // "1" to the same startCall.
            DoctorDetailActivity.startCall(this.activity, channelName, "2", (DoctorDetailData) ((UiState.Success) this.request).data);
        } else {
            String message = this.activity.getString(R.string.allow_app_to_access_microphone);
            UtilsKt.showActivityToast(this.activity, message);
        }

        return Unit.INSTANCE;
    }

    public AudioCallPermissionHandler(DoctorDetailActivity activity, UiState<DoctorDetailData> request) {
        // Arity 1 for the Kotlin Lambda base, which matches the single Boolean permission result
        // passed to invoke.
        super(1);
        this.activity = activity;
        this.request = request;
    }
}
