package app.call;

import android.content.Intent;

import app.imagezoom.PermissionFragment;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consultation list fragment that calls a patient: CallRequestHandler asks for the microphone
 * (audio) or camera and microphone (video), then startCall opens the call screen.
 */
public class ConsultationCallFragment extends PermissionFragment {

    /**
     * callType "1" starts a video call; any other value starts an audio call.
     */
    public static final void startCall(ConsultationCallFragment fragment, String sessionId, String callType, OpenConsultation consultation) {
        fragment.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(fragment.requireActivity(), IxrevioCallActivity.class);
        intent.putExtra("profileImage", consultation.getPatientData().getProfileImage());
        intent.putExtra("name", consultation.getPatientData().getName());
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("patientId", String.valueOf(consultation.getPatientId()));
        intent.putExtra("incoming", false);
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        fragment.startActivity(intent);
    }
}
