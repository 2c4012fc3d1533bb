/*
 * Observes the call request UI state for PendingSessionsActivity. A Success leads to a microphone
 * permission request and a Failure to a camera-and-microphone permission request. Each request
 * gets a handler that carries the state back to the activity. Any other state is ignored.
 */
package app.pendingsessions;

import kotlin.Unit;

import app.callpatient.UiState;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.CameraMicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.MicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final PendingSessionsActivity activity;

    public CallRequestObserver(PendingSessionsActivity pendingSessionsActivity) {
        super(1);
        this.activity = pendingSessionsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null state fails the check below; the cast fails for any non-UiState value.
        UiState uiState = (UiState) obj;
        Intrinsics.checkNotNullParameter(uiState, "callRequest");
        if (uiState instanceof UiState.Success) {
            this.activity.requestMicrophonePermission(new MicrophonePermissionHandler(uiState, this.activity));
        } else if (uiState instanceof UiState.Failure) {
            this.activity.requestCameraAndMicPermission(new CameraMicrophonePermissionHandler(uiState, this.activity));
        }
        return Unit.INSTANCE;
    }
}
