/*
 * Receives the answer to the camera and microphone permission request made for a claim's call.
 * When access is granted, it builds a channel name from the signed-in user's id and the claim
 * patient's id, then starts a call through InsuranceClaimsFragment.startCall. When access is
 * refused, it shows a toast asking for camera and microphone access. The captured state must be a
 * UiState.Failure, because invoke casts it to one.
 */
package app.insurance;

import app.callpatient.UiState;
import app.common.AppConfig;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCallPermissionListener extends Lambda implements Function1 {
    public final UiState<InsuranceClaimItem> $it;
    public final InsuranceClaimsFragment this$0;

    public VideoCallPermissionListener(InsuranceClaimsFragment insuranceClaimsFragment, UiState<InsuranceClaimItem> uiState) {
        super(1);
        this.this$0 = insuranceClaimsFragment;
        this.$it = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke(((Boolean) obj).booleanValue());
    }

    /**
     * Call type "1" makes startCall set is_video_call to true, so this path starts a video call.
     */
    public final Unit invoke(boolean granted) {
        if (granted) {
            VideoEncoderConfiguration.VideoDimensions[] videoDimensions = AppConfig.videoDimensions;
            InsuranceClaimsFragment insuranceClaimsFragment = this.this$0;
            // The channel name becomes the session id of the call, and the claim item taken from
            // the Failure state supplies the patient's picture, name and id.
            InsuranceClaimsFragment.startCall(insuranceClaimsFragment, AppConfig.buildChannelName(insuranceClaimsFragment.getApp().getUserId(), String.valueOf(((InsuranceClaimItem) ((UiState.Failure) this.$it).data).getPatient().getId())), "1", (InsuranceClaimItem) ((UiState.Failure) this.$it).data);
        } else {
            InsuranceClaimsFragment insuranceClaimsFragment2 = this.this$0;
            String string = insuranceClaimsFragment2.getString(R.string.allow_app_to_access_camera_microphone);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            UtilsKt.showFragmentToast(insuranceClaimsFragment2, string);
        }
        return Unit.INSTANCE;
    }
}
