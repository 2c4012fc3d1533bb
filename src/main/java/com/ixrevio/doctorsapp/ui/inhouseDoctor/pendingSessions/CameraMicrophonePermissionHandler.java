/*
 * Runs with the result of a camera and microphone permission request. When access is granted it
 * continues the action stored in result: OpenSession opens the session, and AudioCall starts a
 * call on a channel built from the app's user id and the patient id, both passing mode "1". Any
 * other action type is ignored. When access is denied it shows a toast asking for camera and
 * microphone access. MicrophonePermissionHandler follows the same path but reads a Success, passes
 * "2" and shows a different message.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import app.callpatient.UiState;

import com.ixrevio.doctorsapp.R;

import app.common.AppConfig;
import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the camera and microphone permission result. result must be a UiState.Failure, or the cast
 * throws once permission is granted.
 */
public final class CameraMicrophonePermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final UiState<PendingSessionAction> result;
    public final PendingSessionsActivity activity;

    public CameraMicrophonePermissionHandler(UiState<PendingSessionAction> result, PendingSessionsActivity activity) {
        // The 1 passed to Lambda is the arity of invoke.
        super(1);
        this.result = result;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean p1) {
        boolean granted = p1;
        PendingSessionsActivity activity = this.activity;
        if (granted) {
            // The cast only runs on the granted branch, so a denied request never touches result.
            PendingSessionAction action = (PendingSessionAction) ((UiState.Failure) this.result).value;
            if (action instanceof PendingSessionAction.OpenSession) {
                PendingSessionsActivity.openSession(activity, "1", ((PendingSessionAction.OpenSession) action).session);
            } else if (action instanceof PendingSessionAction.AudioCall) {
                PendingSessionAction.AudioCall call = (PendingSessionAction.AudioCall) action;
                try {
                    // startCall may throw. Its exception is caught below so the permission
                    // callback returns normally.
                    PendingSessionsActivity.startCall(
                            activity,
                            AppConfig.buildChannelName(
                                    activity.getApp().getUserId(),
                                    String.valueOf(call.session.getPatientId())
                            ),
                            "1",
                            call.session
                    );
                } catch (Exception e) {
                    // An exception whose message is "Need to restart app" is dropped without a
                    // toast. Any other message is shown, and a null message is shown as the text
                    // "null".
                    if (!"Need to restart app".equals(e.getMessage())) {
                        UtilsKt.showActivityToast(activity, String.valueOf(e.getMessage()));
                    }
                }
            }
        } else {
            UtilsKt.showActivityToast(activity,
                    activity.getString(R.string.allow_app_to_access_camera_microphone));
        }
        return Unit.INSTANCE;
    }
}
