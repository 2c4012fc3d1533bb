/*
 * Handles the choice made in the call dialog for a claim item. A UiState.Success asks for the
 * microphone and leads to an audio call. A UiState.Failure asks for camera and microphone and
 * leads to a video call. Any other state does nothing. The UiState itself is handed to the
 * permission listener, which reads the claim item from it later.
 */
package app.insurance;

import app.callpatient.UiState;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final InsuranceClaimsFragment this$0;

    public CallRequestHandler(InsuranceClaimsFragment insuranceClaimsFragment) {
        super(1);
        this.this$0 = insuranceClaimsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((UiState<InsuranceClaimItem>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UiState<InsuranceClaimItem> callRequest) {
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        if (callRequest instanceof UiState.Success) {
            // An exception whose message is exactly "Need to restart app" is dropped without a
            // toast. Any other message is shown, and a null message appears as the text "null"
            // through String.valueOf.
            try {
                this.this$0.requestMicrophone(new AudioCallPermissionListener(this.this$0, callRequest));
            } catch (Exception e) {
                if (!Intrinsics.areEqual(e.getMessage(), "Need to restart app")) {
                    InsuranceClaimsFragment insuranceClaimsFragment = this.this$0;
                    UtilsKt.showFragmentToast(insuranceClaimsFragment, String.valueOf(e.getMessage()));
                }
            }
        } else if (callRequest instanceof UiState.Failure) {
            // Same handling as the audio branch, but it requests both permissions and the listener
            // starts a video call.
            try {
                this.this$0.requestCameraAndMicrophone(new VideoCallPermissionListener(this.this$0, callRequest));
            } catch (Exception e2) {
                if (!Intrinsics.areEqual(e2.getMessage(), "Need to restart app")) {
                    InsuranceClaimsFragment insuranceClaimsFragment2 = this.this$0;
                    UtilsKt.showFragmentToast(insuranceClaimsFragment2, String.valueOf(e2.getMessage()));
                }
            }
        }
    }
}
