/*
 * Turns the text of one patient RTM message into a call step on AudioCallActivity: the call was
 * accepted, rejected, or it ends. Every message is logged with its peer id before it is
 * dispatched, and a text that is not recognised changes nothing.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import io.agora.rtm.RtmMessage;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

/**
 * Handles one RTM peer message on the UI thread of {@link AudioCallActivity}: the patient
 * accepted, rejected, completed or cancelled the call.
 */
public final class AudioCallPeerMessageTask implements Runnable {
    public final AudioCallActivity activity;
    public final String peerId;
    public final RtmMessage message;

    public AudioCallPeerMessageTask(AudioCallActivity activity, String peerId, RtmMessage message) {
        this.activity = activity;
        this.peerId = peerId;
        this.message = message;
    }

    @Override
    public final void run() {
        AudioCallActivity activity = this.activity;
        // Throws NullPointerException if the captured activity is null, before any message is
        // read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String text = this.message.getText();
        AppLogger.logWriter.log("onPeerMessage: " + this.peerId + " " + text);
        // A message without text has already been logged as "null" and is dropped here.
        if (text == null) {
            return;
        }
        switch (text) {
            case "CALL_ACCEPTED":
                activity.callAcceptedByReceiver();
                return;
            case "CALL_REJECTED":
                activity.callRejectedByReceiver();
                return;
            // Completed and cancelled share one path; either one ends the call.
            case "CALL_COMPLETED":
            case "CALL_CANCELLED":
                activity.endCall();
                return;
            // Any other text, such as REQUEST_ENABLE_VIDEO, is ignored after logging.
            default:
                return;
        }
    }
}
