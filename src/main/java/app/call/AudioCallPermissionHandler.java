/*
 * Runs when the microphone permission request for an audio call finishes, and receives the grant
 * result as a boxed Boolean. If permission is granted, it builds a channel name from the signed-in
 * user's id and the consultation's patient id. It then starts the call screen with call type "2"
 * and the consultation. If permission is refused, it shows a toast asking for microphone access.
 * The casts in invoke need callRequest to be a UiState.Success that carries the consultation as
 * its data.
 */
package app.call;

import app.callpatient.UiState;

import app.common.AppConfig;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudioCallPermissionHandler extends Lambda implements Function1 {
    public final OpenConsultationFragment fragment;
    public final UiState<OpenConsultation> callRequest;

    @Override
    public final Object invoke(Object object) {
        boolean granted = ((Boolean)object).booleanValue();
        OpenConsultationFragment openConsultationFragment = this.fragment;
        if (granted) {
            VideoEncoderConfiguration.VideoDimensions[] dimensions = AppConfig.VIDEO_DIMENSIONS;
            String channelName = AppConfig.getChannelName(openConsultationFragment.getSession().getUserId(), String.valueOf(((OpenConsultation)((UiState.Success)this.callRequest).data).getPatientId()));
            UiState uiState = this.callRequest;
            OpenConsultationFragment.startCallActivity(openConsultationFragment, channelName, "2", (OpenConsultation)((UiState.Success)uiState).data);
        } else {
            UtilsKt.showFragmentToast(openConsultationFragment, openConsultationFragment.getString(com.ixrevio.doctorsapp.R.string.allow_app_to_access_microphone));
        };
        return Unit.INSTANCE;
    }

    public AudioCallPermissionHandler(OpenConsultationFragment openConsultationFragment, UiState<OpenConsultation> uiState) {
        super(1);
        this.fragment = openConsultationFragment;
        this.callRequest = uiState;
    }
}
