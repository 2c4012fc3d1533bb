/*
 * Reacts to a call request state on the patient detail screen by asking for the device permissions
 * a call needs, then passing control to a permission handler. A Success state asks only for the
 * microphone and continues in MicrophonePermissionHandler. A Failure state asks for camera and
 * microphone and continues in CameraMicrophonePermissionHandler. Any other state does nothing.
 * Both handlers receive the same state object, so they can read its patient.
 */
package xg;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.seldaRio.detail.Patient;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import app.callpatient.UiState;
import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;

    public CallRequestHandler(DetailSeldaRioActivity detailSeldaRioActivity) {
        super(1);
        this.activity = detailSeldaRioActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((UiState<Patient>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UiState<Patient> callRequest) {
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        try {
            if (callRequest instanceof UiState.Success) {
                this.activity.requestMicrophonePermission(new MicrophonePermissionHandler(this.activity, callRequest));
            } else if (callRequest instanceof UiState.Failure) {
                this.activity.requestCameraAndMicPermission(new CameraMicrophonePermissionHandler(this.activity, callRequest));
            }
        } catch (Exception e) {
            // a restart request is only logged, any other failure is shown to the user
            if (!Intrinsics.areEqual(e.getMessage(), "Need to restart app")) {
                // A null message compares unequal to the restart text, so it reaches the toast as
                // the string "null".
                UtilsKt.showActivityToast(this.activity, String.valueOf(e.getMessage()));
            } else {
                e.printStackTrace();
            }
        }
    }
}
