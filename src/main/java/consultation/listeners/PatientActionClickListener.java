/*
 * Click listener for two consultation actions chosen by kind. Kind 0 starts a call only when the
 * App reports an idle call state, first asking for microphone permission and passing the
 * consultation response to the permission handler. Every other kind opens ConsultationChatActivity
 * with the consultation data, the activity's closed flag and a deleted flag, after hiding
 * titleText and setting it to "0".
 */
package consultation.listeners;

import android.content.Intent;
import android.view.View;

import app.binding.ConsultationDetailBinding;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse;
import com.ixrevio.doctorsapp.ui.consultationDetail.MicrophonePermissionHandler;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PatientActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PatientConsultationProfileActivity activity;
    public final ConsultationDetailResponse responseBody;

    public PatientActionClickListener(PatientConsultationProfileActivity patientConsultationProfileActivity, ConsultationDetailResponse consultationDetailResponse, int i) {
        this.kind = i;
        this.activity = patientConsultationProfileActivity;
        this.responseBody = consultationDetailResponse;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConsultationDetailResponse consultationDetailResponse = this.responseBody;
        PatientConsultationProfileActivity patientConsultationProfileActivity = this.activity;
        switch (i) {
            case 0:
                // a new call may only start when no other call is going on
                if (!(patientConsultationProfileActivity.getApp().getCallState() instanceof App.CallState.Idle)) {
                    String string = patientConsultationProfileActivity.getString(R.string.notify_on_going_call_msg);
                    UtilsKt.showToast(patientConsultationProfileActivity, string);
                } else {
                    // What happens after the permission request is left to
                    // MicrophonePermissionHandler, built with the activity and this response.
                    patientConsultationProfileActivity.requestMicrophonePermission(new MicrophonePermissionHandler(patientConsultationProfileActivity, consultationDetailResponse));
                }
                return;
            default:
                ConsultationDetailBinding screen = patientConsultationProfileActivity.screen;
                // screen is a lateinit binding on the activity; reading it before the activity has
                // set it throws UninitializedPropertyAccessException.
                if (screen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                screen.titleText.setVisibility(View.GONE);
                ConsultationDetailBinding screen2 = patientConsultationProfileActivity.screen;
                if (screen2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // Hiding titleText and setting it to "0" both happen before startActivity, so the
                // text is already cleared when the chat opens.
                screen2.titleText.setText("0");
                Intent intent = new Intent(patientConsultationProfileActivity, ConsultationChatActivity.class);
                intent.putExtra("consultationDetail", consultationDetailResponse.getResponseData());
                intent.putExtra("closed", patientConsultationProfileActivity.isClosed);
                // isDeleted arrives as a number; only the value 1 becomes true, so 0 or any other
                // value is sent as false.
                intent.putExtra("isDeleted", consultationDetailResponse.getResponseData().isDeleted() == 1);
                patientConsultationProfileActivity.startActivity(intent);
                return;
        }
    }
}
