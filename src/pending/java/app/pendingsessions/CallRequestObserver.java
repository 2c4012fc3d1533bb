package app.pendingsessions;

import ck.z_2;

import app.callpatient.UiState;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.CameraMicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.MicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import qk.k_2;
import qk.l_2;

/**
 * Reacts to a call request result by asking for permissions. The kind of request depends on the
 * outcome.
 */
public final class CallRequestObserver extends l_2 implements pk.l_2 {
    public final PendingSessionsActivity activity;

    public CallRequestObserver(PendingSessionsActivity pendingSessionsActivity) {
        super(1);
        this.activity = pendingSessionsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState uiState = (UiState) obj;
        k_2.e(uiState, "callRequest");
        // A success asks only for the microphone. A failure asks for both camera and microphone.
        // Any other state does nothing.
        if (uiState instanceof UiState.Success) {
            this.activity.requestMicrophonePermission(new MicrophonePermissionHandler(uiState, this.activity));
        } else if (uiState instanceof UiState.Failure) {
            this.activity.requestCameraAndMicPermission(new CameraMicrophonePermissionHandler(uiState, this.activity));
        }
        return z_2.a;
    }
}
