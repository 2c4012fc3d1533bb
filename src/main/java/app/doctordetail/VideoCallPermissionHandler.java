/*
 * Runs once the camera and microphone permission request for a video call has returned. If
 * permission was granted, it builds a channel name from the signed-in user's id and the doctor's
 * id and starts the call with call type "1". If not, it shows a toast asking for camera and
 * microphone access.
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

public final class VideoCallPermissionHandler extends Lambda implements Function1 {
    public final DoctorDetailActivity activity;
    /**
     * Must be a UiState.Failure whose data holds the doctor's details, as CallRequestHandler
     * passes on its video branch; invoke casts to Failure and would throw on a Success.
     */
    public final UiState<DoctorDetailData> request;

    @Override
    public final Object invoke(Object p1) {
        boolean granted = (Boolean) p1;
        if (granted) {
            VideoEncoderConfiguration.VideoDimensions[] dimensions = AppConfig.videoDimensions;
            String channelName = AppConfig.buildChannelName(this.activity.getApp().getUserId(), String.valueOf(((DoctorDetailData) ((UiState.Failure) this.request).data).getId()));
            // Same startCall path as the audio handler, which passes "2" instead of "1".
            DoctorDetailActivity.startCall(this.activity, channelName, "1", (DoctorDetailData) ((UiState.Failure) this.request).data);
        } else {
            String message = this.activity.getString(R.string.allow_app_to_access_camera_microphone);
            UtilsKt.showActivityToast(this.activity, message);
        }

        return Unit.INSTANCE;
    }

    public VideoCallPermissionHandler(DoctorDetailActivity activity, UiState<DoctorDetailData> request) {
        // Arity 1, because the single argument to invoke is the Boolean permission result.
        super(1);
        this.activity = activity;
        this.request = request;
    }
}
