/*
 * Routes the state chosen in the call dialog to a permission request. A Success state asks for the
 * microphone with AudioPermissionCallback, and a Failure state asks for camera and microphone with
 * CameraPermissionCallback. Any other state is ignored. The chosen callback then decides whether
 * to start the call.
 */
package app.call;

import app.callpatient.UiState;
import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final ConsultationCallFragment this$0;

    public CallRequestHandler(ConsultationCallFragment consultationCallFragment) {
        super(1);
        this.this$0 = consultationCallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState callRequest = (UiState) obj;
        // A null state throws NullPointerException here instead of falling through both branches.
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        ConsultationCallFragment consultationCallFragment = this.this$0;
        if (callRequest instanceof UiState.Success) {
            try {
                consultationCallFragment.requestMicrophone(new AudioPermissionCallback(consultationCallFragment, callRequest));
            } catch (Exception exception) {
                // A failure whose message is exactly "Need to restart app" is swallowed silently.
                // Any other failure is shown as a toast, and a null message appears as the text
                // "null".
                if (!Intrinsics.areEqual((Object) exception.getMessage(), (Object) "Need to restart app")) {
                    UtilsKt.showFragmentToast(consultationCallFragment, String.valueOf(exception.getMessage()));
                }
            }
        } else if (callRequest instanceof UiState.Failure) {
            try {
                // The Failure state is handed on whole, because CameraPermissionCallback reads its
                // data field to find the consultation.
                consultationCallFragment.requestCameraAndMicrophone(new CameraPermissionCallback(consultationCallFragment, callRequest));
            } catch (Exception exception2) {
                if (!Intrinsics.areEqual((Object) exception2.getMessage(), (Object) "Need to restart app")) {
                    UtilsKt.showFragmentToast(consultationCallFragment, String.valueOf(exception2.getMessage()));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
