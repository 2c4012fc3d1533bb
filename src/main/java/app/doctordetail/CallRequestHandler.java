/*
 * Turns a call request state from the doctor-detail screen into a permission request. A
 * UiState.Success asks for the microphone and continues in AudioCallPermissionHandler. A
 * UiState.Failure asks for camera and microphone and continues in VideoCallPermissionHandler. Both
 * handlers get the same state object and cast its data, so the branch taken here decides which
 * cast they make. Any other state does nothing.
 */
package app.doctordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.callpatient.UiState;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

public final class CallRequestHandler extends Lambda implements Function1 {
    public final DoctorDetailActivity activity;

    @Override
    public final Object invoke(Object p1) {
        UiState callRequest = (UiState) p1;
        if (callRequest instanceof UiState.Success) {
            audioCall:
            {
                try {
                    // Any exception thrown while requesting the permission is caught here, so it
                    // never reaches the caller of invoke.
                    this.activity.requestMicrophonePermission((Function1) (new AudioCallPermissionHandler(this.activity, callRequest)));
                } catch (Exception e) {
                    // The restart notice is not shown; any other failure is.
                    if (Intrinsics.areEqual(e.getMessage(), "Need to restart app")) {
                        // Leaving the labelled block skips the toast, and invoke goes straight on
                        // to return.
                        break audioCall;
                    }

                    UtilsKt.showActivityToast(this.activity, String.valueOf(e.getMessage()));
                }
            }
        } else if (callRequest instanceof UiState.Failure) {
            videoCall:
            {
                try {
                    this.activity.requestCameraAndMicPermission((Function1) (new VideoCallPermissionHandler(this.activity, callRequest)));
                } catch (Exception e) {
                    if (Intrinsics.areEqual(e.getMessage(), "Need to restart app")) {
                        break videoCall;
                    }

                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    UtilsKt.showActivityToast(this.activity, String.valueOf(e.getMessage()));
                }
            }
        }

        return Unit.INSTANCE;
    }

    public CallRequestHandler(DoctorDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
