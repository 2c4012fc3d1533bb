/*
 * Receives the result of the audio permission check for a bundle call, then either starts the call
 * or asks for microphone access. The bundle is read from a UiState.Success, the only state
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

public final class MicrophonePermissionHandler extends Lambda implements Function1 {

    public final InsuranceBundlesActivity activity;

    public final UiState<IxrevioBundle> callRequest;

    @Override
    public final Object invoke(Object p0) {
        InsuranceBundlesActivity insuranceBundlesActivity;
        String message;
        // p0 is the Boolean grant result. When it is true, the channel name is built from the
        // session user id and the bundle patient's id, and the call starts with "2" where the
        // camera handler passes "1".
        if (((Boolean) p0).booleanValue()) {
            insuranceBundlesActivity = activity;
            String channelName = AppConfig.buildChannelName(insuranceBundlesActivity.getSession().getUserId(), String.valueOf(((IxrevioBundle) ((UiState.Success) callRequest).value).getPatient().getId()));
            InsuranceBundlesActivity.startCall(insuranceBundlesActivity, channelName, "2", ((IxrevioBundle) ((UiState.Success) callRequest).value));
        } else {
            insuranceBundlesActivity = activity;
            message = insuranceBundlesActivity.getString(R.string.allow_app_to_access_microphone);
            UtilsKt.showActivityToast(insuranceBundlesActivity, message);
        }
        return Unit.INSTANCE;
    }

    public MicrophonePermissionHandler(InsuranceBundlesActivity insuranceBundlesActivity, UiState<IxrevioBundle> uiState) {
        super(1);
        this.activity = insuranceBundlesActivity;
        this.callRequest = uiState;
    }
}
