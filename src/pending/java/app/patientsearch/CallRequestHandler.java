package app.patientsearch;

import ck.z_2;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import app.callpatient.UiState;

import app.common.UtilsKt;

import qk.k_2;
import qk.l_2;

/**
 * Routes a call request by state: Success asks for the microphone only, Failure for camera and
 * microphone, and any other state does nothing.
 */
public final class CallRequestHandler extends l_2 implements pk.l_2 {
    public final PatientSearchActivity activity;

    public CallRequestHandler(PatientSearchActivity patientSearchActivity) {
        super(1);
        this.activity = patientSearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a UiState, or the cast throws.
        UiState callRequest = (UiState) obj;
        k_2.e(callRequest, "callRequest");
        boolean isSuccess = callRequest instanceof UiState.Success;
        PatientSearchActivity patientSearchActivity = this.activity;
        if (isSuccess) {
            try {
                patientSearchActivity.requestMicrophonePermission(new MicrophonePermissionHandler(patientSearchActivity, callRequest));
            } catch (Exception exception) {
                // A message of exactly "Need to restart app" is dropped silently; any other is
                // shown, as "null" when the exception has no message.
                if (!k_2.a(exception.getMessage(), "Need to restart app")) {
                    UtilsKt.showActivityToast(patientSearchActivity, String.valueOf(exception.getMessage()));
                }
            }
        } else if (callRequest instanceof UiState.Failure) {
            try {
                patientSearchActivity.requestCameraAndMicPermission(new CameraMicPermissionHandler(patientSearchActivity, callRequest));
            } catch (Exception exception) {
                if (!k_2.a(exception.getMessage(), "Need to restart app")) {
                    UtilsKt.showActivityToast(patientSearchActivity, String.valueOf(exception.getMessage()));
                }
            }
        }
        return z_2.a;
    }
}
