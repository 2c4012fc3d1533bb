/*
 * Takes the call-request state and asks the fragment for the permissions the call needs, passing
 * along a handler that starts the call once they are granted. A UiState.Success leads to the
 * microphone-only request with AudioCallPermissionHandler. A UiState.Failure leads to the
 * camera-and-microphone request with VideoCallPermissionHandler. Any other state does nothing and
 * just returns Unit.
 */
package app.call;

import app.callpatient.UiState;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestDispatcher extends Lambda implements Function1 {
    public final OpenConsultationFragment fragment;

    @Override
    public final Object invoke(Object object) {
        UiState uiState = (UiState)object;
        Intrinsics.checkNotNullParameter(uiState, "callRequest");
        OpenConsultationFragment openConsultationFragment = this.fragment;
        if (uiState instanceof UiState.Success) {
            try {
                openConsultationFragment.requestAudioCallPermission(new AudioCallPermissionHandler(openConsultationFragment, uiState));
            } catch (Exception exception) {
                // An exception whose message is exactly "Need to restart app" is swallowed without
                // a toast. Any other message is shown in a toast, and a null message appears as
                // the text "null".
                if (!Intrinsics.areEqual(exception.getMessage(), "Need to restart app")) {
                    UtilsKt.showFragmentToast(openConsultationFragment, String.valueOf(exception.getMessage()));
                };
            };
        } else if (uiState instanceof UiState.Failure) {
            try {
                openConsultationFragment.requestVideoCallPermissions(new VideoCallPermissionHandler(openConsultationFragment, uiState));
            } catch (Exception exception2) {
                if (!Intrinsics.areEqual(exception2.getMessage(), "Need to restart app")) {
                    UtilsKt.showFragmentToast(openConsultationFragment, String.valueOf(exception2.getMessage()));
                };
            };
        };
        return Unit.INSTANCE;
    }

    public CallRequestDispatcher(OpenConsultationFragment openConsultationFragment) {
        super(1);
        this.fragment = openConsultationFragment;
    }
}
