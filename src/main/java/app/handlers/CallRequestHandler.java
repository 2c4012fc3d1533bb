/*
 * Reacts to the state of a call request by asking for permissions before a call. A Success asks
 * for the microphone and passes AudioPermissionResult, a Failure asks for camera and microphone
 * and passes CameraPermissionResult, and any other state does nothing.
 */
package app.handlers;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;

import app.callpatient.UiState;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final IxrevioBundlesActivity activity;

    public CallRequestHandler(IxrevioBundlesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState callRequest = (UiState) obj;
        // Throws before any permission request if the state is null.
        Intrinsics.checkNotNullParameter(callRequest, "callRequest");
        IxrevioBundlesActivity ixrevioBundlesActivity = this.activity;
        try {
            if (callRequest instanceof UiState.Success) {
                ixrevioBundlesActivity.requestMicrophonePermission(new AudioPermissionResult(ixrevioBundlesActivity, callRequest));
            } else if (callRequest instanceof UiState.Failure) {
                ixrevioBundlesActivity.requestCameraAndMicPermission(new CameraPermissionResult(ixrevioBundlesActivity, callRequest));
            }
        } catch (Exception exception) {
            // This one message is only printed to the stack trace and shown to no one; every other
            // exception message becomes a toast.
            if (Intrinsics.areEqual(exception.getMessage(), "Need to restart app")) {
                exception.printStackTrace();
            } else {
                // String.valueOf turns a null message into the text "null" rather than failing.
                UtilsKt.showActivityToast(ixrevioBundlesActivity, String.valueOf(exception.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }
}
