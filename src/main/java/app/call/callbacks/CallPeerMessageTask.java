package app.call.callbacks;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.call.VideoRequestStateHandler;

import io.agora.rtm.RtmMessage;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Handles one RTM peer message on the UI thread of {@link IxrevioCallActivity}: call accepted,
 * rejected, completed or cancelled by the patient, and the video request signals.
 */
public final class CallPeerMessageTask implements Runnable {
    public final IxrevioCallActivity activity;
    public final String peerId;
    public final RtmMessage message;

    public CallPeerMessageTask(IxrevioCallActivity activity, String peerId, RtmMessage message) {
        this.activity = activity;
        this.peerId = peerId;
        this.message = message;
    }

    @Override
    public final void run() {
        IxrevioCallActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String text = this.message.getText();
        Timber.Forest.d("onPeerMessage: " + this.peerId + " " + text);
        if (text == null) {
            return;
        }
        switch (text) {
            case "CALL_ACCEPTED":
                activity.onCallAccepted();
                return;
            case "CALL_REJECTED":
                activity.onCallRejected();
                return;
            case "CALL_COMPLETED":
            case "CALL_CANCELLED":
                activity.endCall();
                return;
            case "REQUEST_ENABLE_VIDEO":
                activity.showVideoRequestDialog();
                return;
            case "ACCEPT_VIDEO_REQUEST":
                // The patient agreed: the requesting text goes and this side switches to video.
                new VideoRequestStateHandler(activity).invoke(false);
                new LocalVideoSetupAction(activity).invoke(Boolean.TRUE);
                return;
            case "REJECT_VIDEO_REQUEST":
                new VideoRequestStateHandler(activity).invoke(false);
                return;
            default:
                return;
        }
    }
}
