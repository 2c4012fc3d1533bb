/*
 * Runs after the microphone permission request made for a Success call request. When access is
 * granted, it builds a channel name from the app's user id and the patient's id, then starts a
 * video call with mode "2" for that patient. When access is refused, it shows a toast asking for
 * microphone access.
 */
package app.patientsearch;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import app.callpatient.UiState;

import app.common.AppConfig;
import app.common.UtilsKt;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MicrophonePermissionHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final PatientSearchActivity activity;
    /**
     * Must be a UiState.Success, since invoke casts it to that type. CallRequestHandler passes it
     * only from its Success branch.
     */
    public final UiState<SearchPatientItem> request;

    public MicrophonePermissionHandler(PatientSearchActivity patientSearchActivity, UiState<SearchPatientItem> uiState) {
        super(1);
        this.activity = patientSearchActivity;
        this.request = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the grant result as a Boolean; a null value would throw on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PatientSearchActivity patientSearchActivity = this.activity;
        if (booleanValue) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr = AppConfig.videoDimensions;
            // The patient id is converted to text before being combined with the user id.
            String channelName = AppConfig.buildChannelName(patientSearchActivity.getApp().getUserId(), String.valueOf(((SearchPatientItem) ((UiState.Success) this.request).data).getId()));
            PatientSearchActivity.startVideoCall(patientSearchActivity, channelName, "2", (SearchPatientItem) ((UiState.Success) this.request).data);
        } else {
            String string = patientSearchActivity.getString(R.string.allow_app_to_access_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(patientSearchActivity, string);
        }
        return Unit.INSTANCE;
    }
}
