/*
 * Handles the answer to a camera and microphone permission request. When the Boolean result is
 * true, it builds a channel name from the current user's id and the bundle's patient id, then
 * starts a video call with the bundle carried by the request. When it is false, it shows a toast
 * asking for camera and microphone access. CallRequestHandler creates it only for a
 * UiState.Failure, whose data field carries the bundle.
 */
package app.handlers;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;

import app.callpatient.UiState;

import app.common.AppConfig;
import app.common.UtilsKt;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionResult extends Lambda implements Function1 {
    public final UiState<IxrevioBundle> callRequest;
    public final IxrevioBundlesActivity activity;

    public CameraPermissionResult(IxrevioBundlesActivity activity, UiState<IxrevioBundle> uiState) {
        super(1);
        this.activity = activity;
        this.callRequest = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing the grant result throws NullPointerException if it is null.
        if (((Boolean) obj).booleanValue()) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr = AppConfig.videoDimensions;
            String userId = activity.getApp().getUserId();
            // Relies on the caller passing a Failure; a Success here throws ClassCastException.
            UiState.Failure failure = (UiState.Failure) callRequest;
            // "1" starts a video call
            IxrevioBundlesActivity.startCall(activity, AppConfig.buildChannelName(userId, String.valueOf(((IxrevioBundle) failure.data).getPatient().getId())), "1", (IxrevioBundle) failure.data);
        } else {
            // The denial message names both camera and microphone, matching the combined request
            // made on this path.
            String string = activity.getString(R.string.allow_app_to_access_camera_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(activity, string);
        }
        return Unit.INSTANCE;
    }
}
