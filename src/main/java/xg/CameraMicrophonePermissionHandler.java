/*
 * Receives the result of the camera and microphone permission request started for a Failure call
 * state. When permission is granted, it starts a follow-up call for that state's patient on a
 * channel named from the app's user id and the patient's id. When permission is refused, it shows
 * a toast asking for both permissions.
 */
package xg;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.seldaRio.detail.Patient;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraMicrophonePermissionHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;
    public final UiState<Patient> callRequest;

    public CameraMicrophonePermissionHandler(DetailSeldaRioActivity detailSeldaRioActivity, UiState<Patient> uiState) {
        super(1);
        this.activity = detailSeldaRioActivity;
        this.callRequest = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        if (z) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr = AppConfig.videoDimensions;
            String userId = this.activity.getApp().getUserId();
            // CallRequestHandler builds this handler for a Failure state, so the cast holds there.
            // The patient is read from that state's data field, and its id is turned into text
            // with String.valueOf.
            UiState.Failure failure = (UiState.Failure) this.callRequest;
            DetailSeldaRioActivity.startFollowUpCall(this.activity, AppConfig.buildChannelName(userId, String.valueOf(((Patient) failure.data).getId())), "1", (Patient) failure.data);
            return;
        }
        UtilsKt.showActivityToast(this.activity, this.activity.getString(R.string.allow_app_to_access_camera_microphone));
    }
}
