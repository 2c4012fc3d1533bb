package app.call;

import app.imagezoom.PermissionFragment;

import com.ixrevio.doctorsapp.entities.allConsultationResponse.OpenConsultation;

/**
 * Consultation list fragment that calls a patient: CallRequestHandler asks for the microphone
 * (audio) or camera and microphone (video), then startCall opens the call screen.
 */
public class ConsultationCallFragment extends PermissionFragment {

    /**
     * callType "1" starts a video call; any other value starts an audio call. The only such list is
     * OpenConsultationFragment2, whose startCall opens the call as a follow-up of the open consultation.
     */
    public static final void startCall(ConsultationCallFragment fragment, String sessionId, String callType, OpenConsultation consultation) {
        OpenConsultationFragment2.startCall((OpenConsultationFragment2) fragment, sessionId, callType, consultation);
    }
}
