/*
 * Callback that reacts to the result of a call request for a patient by opening an outgoing call
 * screen. A Success result leads to a voice call and a Failure result to a video call, while any
 * other state does nothing. In both cases it builds a channel name from the app's user ID and the
 * patient ID, marks the app as busy, and starts the call activity with the patient's name, image
 * and follow-up call extras.
 */
package app.common;

import android.content.Intent;

import app.callpatient.UiState;
import app.imagezoom.BaseActivity;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRequestHandler extends Lambda<Unit> implements Function1<UiState<?>, Unit> {
    public final BaseActivity activity;
    public final String patientId;
    public final PatientMiniProfile profile;

    public CallRequestHandler(BaseActivity activity, String patientId, PatientMiniProfile profile) {
        super(1);
        this.activity = activity;
        this.patientId = patientId;
        this.profile = profile;
    }

    @Override
    public final Unit invoke(UiState<?> obj) {
        UiState callReq = (UiState) obj;
        Intrinsics.checkNotNullParameter(callReq, "callReq");
        
        String callType;
        String channelName;
        BaseActivity baseActivity = activity;
        String str = patientId;

        // Only the call type differs between the two branches: Success sets "2" and Failure sets
        // "1". The channel name is built the same way in both.
        if (callReq instanceof UiState.Success) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr = AppConfig.videoDimensions;
            channelName = AppConfig.buildChannelName(baseActivity.getApp().getUserId(), str);
            callType = "2";
        } else {
            // Any state other than Success or Failure returns without starting a call.
            if (!(callReq instanceof UiState.Failure)) {
                return Unit.INSTANCE;
            }
            VideoEncoderConfiguration.VideoDimensions[] videoDimensionsArr2 = AppConfig.videoDimensions;
            channelName = AppConfig.buildChannelName(baseActivity.getApp().getUserId(), str);
            callType = "1";
        }

        // The app is marked Busy before the call activity is launched, so its call state already
        // reflects the call when the screen opens.
        baseActivity.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(baseActivity, IxrevioCallActivity.class);
        
        PatientMiniProfile patientMiniProfile = profile;
        intent.putExtra("profileImage", patientMiniProfile.getProfileImage());
        intent.putExtra("name", patientMiniProfile.getName());
        intent.putExtra("sessionId", channelName);
        intent.putExtra("isFollowUpCall", "1");
        intent.putExtra("followUpCallType", "user-profile");
        intent.putExtra("patientId", str);
        intent.putExtra("incoming", false);
        // is_video_call is true only for type "1", which means only after a Failure result.
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        
        baseActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
