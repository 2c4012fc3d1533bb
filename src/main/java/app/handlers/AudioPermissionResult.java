/*
 * Handles the answer to a microphone permission request for a call request that loaded
 * successfully. When the Boolean result is true, it builds a channel name from the current user's
 * id and the loaded bundle's patient id, then starts an audio call with that bundle. When it is
 * false, it shows a toast asking for microphone access. CallRequestHandler creates it only for a
 * UiState.Success.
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

public final class AudioPermissionResult extends Lambda implements Function1 {
    public final UiState<IxrevioBundle> callRequest;
    public final IxrevioBundlesActivity activity;

    public AudioPermissionResult(IxrevioBundlesActivity activity, UiState<IxrevioBundle> uiState) {
        super(1);
        this.activity = activity;
        this.callRequest = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is the Boolean grant result; unboxing a null would throw
        // NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr = AppConfig.videoDimensions;
            String userId = activity.getApp().getUserId();
            // Holds only because the caller passes a Success; any other UiState here throws
            // ClassCastException.
            UiState.Success success = (UiState.Success) callRequest;
            // "2" starts an audio call
            IxrevioBundlesActivity.startCall(activity, AppConfig.buildChannelName(userId, String.valueOf(((IxrevioBundle) success.data).getPatient().getId())), "2", (IxrevioBundle) success.data);
        } else {
            String string = activity.getString(R.string.allow_app_to_access_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(activity, string);
        }
        // Returning Unit.INSTANCE satisfies Function1, so Kotlin callers see a Unit-returning
        // lambda.
        return Unit.INSTANCE;
    }
}
