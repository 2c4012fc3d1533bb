/*
 * Turns a call request for an insurance bundle into a permission check whose result goes to a
 * follow-up handler. A Success state leads to the audio permission check with
 * MicrophonePermissionHandler. A Failure state leads to the video check with
 * CameraPermissionHandler. Any other state does nothing and still returns Unit.
 */
package app.ui.listeners;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;

import app.callpatient.UiState;
import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {

    public final InsuranceBundlesActivity activity;

    @Override
    public final Object invoke(Object p0) {
        UiState callRequest = (UiState) p0;
        InsuranceBundlesActivity activity = this.activity;
        Function1 function = null;
        try {
            if ((callRequest instanceof UiState.Success)) {
                function = new MicrophonePermissionHandler(this.activity, callRequest);
                activity.checkAudioPermission(function);
            } else if ((callRequest instanceof UiState.Failure)) {
                function = new CameraPermissionHandler(this.activity, callRequest);
                activity.checkVideoPermission(function);
            }
        } catch (Exception exceptionE) {
            // Exceptions thrown while starting a check stop here. The "Need to restart app"
            // message only prints a stack trace. Any other message is shown as a toast, and a null
            // message shows as the text "null" through String.valueOf.
            if (Intrinsics.areEqual(exceptionE.getMessage(), "Need to restart app")) {
                exceptionE.printStackTrace();
            } else {
                UtilsKt.showActivityToast(this.activity, String.valueOf(exceptionE.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }

    public CallRequestHandler(InsuranceBundlesActivity insuranceBundlesActivity) {
        super(1);
        this.activity = insuranceBundlesActivity;
    }
}
