/*
 * Receives the camera-and-microphone permission result for a Failure call state. When permission
 * is granted, it starts a call on a channel built from the user id of the activity's app object
 * and the patient's database id. When permission is denied, it shows a toast asking for both
 * permissions.
 */
package app.clicks;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraMicPermissionCallback extends Lambda implements Function1 {
    public final AllNormeLioActivity activity;
    /**
     * Must hold a UiState.Failure, because invoke casts it without checking and would throw
     * ClassCastException otherwise.
     */
    public final UiState<SeldaRio> request;

    public CameraMicPermissionCallback(AllNormeLioActivity activity, UiState<SeldaRio> state) {
        super(1);
        this.activity = activity;
        this.request = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean aud = ((Boolean) obj).booleanValue();
        AllNormeLioActivity activity = this.activity;
        if (aud) {
            // The patient id is turned into text before the channel name is built, and the same
            // SeldaRio is passed on together with the call type "1".
            AllNormeLioActivity.startCall(activity, AppConfig.buildChannelName(activity.getApp().getUserId(), String.valueOf(((SeldaRio) ((UiState.Failure) this.request).data).getPatientDbId())), "1", (SeldaRio) ((UiState.Failure) this.request).data);
        } else {
            String string = activity.getString(R.string.allow_app_to_access_camera_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showActivityToast(activity, string);
        }
        return Unit.INSTANCE;
    }
}
