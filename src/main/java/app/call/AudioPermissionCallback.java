/*
 * Receives the answer to a microphone permission request as a one-argument Kotlin function object.
 * When the answer is yes, it takes the consultation out of the captured UiState, builds a channel
 * name from the app's user id and the patient id, and starts the call through
 * ConsultationCallFragment.startCall with type "2". When the answer is no, it only shows a toast
 * asking for microphone access. CallRequestHandler creates it for Success states.
 */
package app.call;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudioPermissionCallback extends Lambda implements Function1 {
    public final ConsultationCallFragment this$0;
    public final UiState<OpenConsultation> $callRequest;

    public AudioPermissionCallback(ConsultationCallFragment consultationCallFragment, UiState<OpenConsultation> uiState) {
        super(1);
        this.this$0 = consultationCallFragment;
        this.$callRequest = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The generic entry unboxes the argument, so a null or non-Boolean value throws before any
        // call logic runs; it returns Unit as Function1 requires.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isGranted) {
        ConsultationCallFragment consultationCallFragment = this.this$0;
        if (isGranted) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensions = AppConfig.videoDimensions;
            String userId = consultationCallFragment.getApp().getUserId();
            // The cast holds only because CallRequestHandler builds this callback for Success
            // states alone; any other state would throw ClassCastException here.
            UiState.Success success = (UiState.Success) this.$callRequest;
            ConsultationCallFragment.startCall(consultationCallFragment,
                    AppConfig.buildChannelName(userId, String.valueOf(((OpenConsultation) success.data).getPatientId())),
                    "2", (OpenConsultation) success.data);
            return;
        }
        String string = consultationCallFragment.getString(R.string.allow_app_to_access_microphone);
        UtilsKt.showFragmentToast(consultationCallFragment, string);
    }
}
