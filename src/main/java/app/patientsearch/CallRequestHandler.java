/*
 * Reacts to a call request state on the patient search screen. A Success state asks for microphone
 * permission and passes the result to MicrophonePermissionHandler. A Failure state asks for camera
 * and microphone permission and passes the result to CameraMicPermissionHandler. Any other state
 * does nothing. An exception thrown while requesting permission is shown as a toast, unless its
 * message is "Need to restart app".
 */
package app.patientsearch;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

import app.callpatient.UiState;

import app.common.UtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final PatientSearchActivity activity;

    public CallRequestHandler(PatientSearchActivity patientSearchActivity) {
        super(1);
        this.activity = patientSearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null UiState; anything else fails the cast or the null check.
        UiState callRequest = (UiState) obj;
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        boolean isSuccess = callRequest instanceof UiState.Success;
        PatientSearchActivity patientSearchActivity = this.activity;
        if (isSuccess) {
            try {
                patientSearchActivity.requestMicrophonePermission(new MicrophonePermissionHandler(patientSearchActivity, callRequest));
            } catch (Exception exception) {
                // Any message other than "Need to restart app" is shown. String.valueOf turns a
                // null message into the text "null".
                if (!Intrinsics.areEqual(exception.getMessage(), "Need to restart app")) {
                    UtilsKt.showActivityToast(patientSearchActivity, String.valueOf(exception.getMessage()));
                }
            }
        } else if (callRequest instanceof UiState.Failure) {
            try {
                patientSearchActivity.requestCameraAndMicPermission(new CameraMicPermissionHandler(patientSearchActivity, callRequest));
            } catch (Exception exception) {
                if (!Intrinsics.areEqual(exception.getMessage(), "Need to restart app")) {
                    UtilsKt.showActivityToast(patientSearchActivity, String.valueOf(exception.getMessage()));
                }
            }
        }
        // Returns Unit as the function's value.
        return Unit.INSTANCE;
    }
}
