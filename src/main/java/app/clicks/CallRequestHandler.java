/*
 * Turns a call request state into a permission prompt on the activity. A Success state asks for
 * the microphone alone, and a Failure state asks for camera and microphone. Each prompt goes
 * through a callback that keeps the same state, so the call can start once permission arrives. Any
 * other state does nothing.
 */
package app.clicks;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;

import app.callpatient.UiState;
import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final AllNormeLioActivity activity;

    public CallRequestHandler(AllNormeLioActivity allNormeLioActivity) {
        super(1);
        this.activity = allNormeLioActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState callRequest = (UiState) obj;
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        boolean aud = callRequest instanceof UiState.Success;
        AllNormeLioActivity activity = this.activity;
        try {
            if (aud) {
                // The callback casts the state back to Success, so it must only be built from a
                // Success value.
                activity.requestMicrophonePermission(new MicPermissionCallback(activity, callRequest));
            } else if (callRequest instanceof UiState.Failure) {
                activity.requestCameraAndMicPermission(new CameraMicPermissionCallback(activity, callRequest));
            }
        } catch (Exception e) {
            // A failure whose message is exactly this text is only printed. Any other message is
            // toasted, and a null message shows as the text null.
            if (Intrinsics.areEqual(e.getMessage(), "Need to restart app")) {
                e.printStackTrace();
            } else {
                UtilsKt.showActivityToast(activity, String.valueOf(e.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }
}
