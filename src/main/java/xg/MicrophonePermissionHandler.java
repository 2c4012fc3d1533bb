/*
 * Receives the result of the microphone permission request started for a Success call state. When
 * permission is granted, it starts a follow-up call for that state's patient on a channel named
 * from the app's user id and the patient's id, passing "2" where the camera path passes "1". When
 * permission is refused, it shows a toast asking for microphone access.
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

public final class MicrophonePermissionHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;
    public final UiState<Patient> callRequest;

    public MicrophonePermissionHandler(DetailSeldaRioActivity detailSeldaRioActivity, UiState<Patient> uiState) {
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
            // CallRequestHandler builds this handler for a Success state, so the cast holds there.
            // The patient id is turned into text with String.valueOf before the channel name is
            // built.
            UiState.Success success = (UiState.Success) this.callRequest;
            DetailSeldaRioActivity.startFollowUpCall(this.activity, AppConfig.buildChannelName(userId, String.valueOf(((Patient) success.data).getId())), "2", (Patient) success.data);
            return;
        }
        UtilsKt.showActivityToast(this.activity, this.activity.getString(R.string.allow_app_to_access_microphone));
    }
}
