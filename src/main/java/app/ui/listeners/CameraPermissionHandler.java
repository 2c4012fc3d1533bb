/*
 * Receives the result of the video permission check for a bundle call, then either starts the call
 * or asks the user to grant access. The bundle is read from a UiState.Failure, the only state
 * CallRequestHandler passes here. Any other state would throw on the cast.
 */
package app.ui.listeners;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionHandler extends Lambda implements Function1 {

    public final InsuranceBundlesActivity activity;

    public final UiState<IxrevioBundle> callRequest;

    @Override
    public final Object invoke(Object p0) {
        InsuranceBundlesActivity insuranceBundlesActivity;
        String message;
        // p0 is the Boolean grant result. When it is true, the channel name is built from the
        // session user id and the bundle patient's id, and the call starts with "1" where the
        // microphone handler passes "2".
        if (((Boolean) p0).booleanValue()) {
            insuranceBundlesActivity = activity;
            String channelName = AppConfig.buildChannelName(insuranceBundlesActivity.getSession().getUserId(), String.valueOf(((IxrevioBundle) ((UiState.Failure) callRequest).value).getPatient().getId()));
            InsuranceBundlesActivity.startCall(insuranceBundlesActivity, channelName, "1", ((IxrevioBundle) ((UiState.Failure) callRequest).value));
        } else {
            insuranceBundlesActivity = activity;
            message = insuranceBundlesActivity.getString(R.string.allow_app_to_access_camera_microphone);
            UtilsKt.showActivityToast(insuranceBundlesActivity, message);
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionHandler(InsuranceBundlesActivity insuranceBundlesActivity, UiState<IxrevioBundle> uiState) {
        super(1);
        this.activity = insuranceBundlesActivity;
        this.callRequest = uiState;
    }
}
