package handlers;

import app.call.callbacks.MicrophoneAvailableHandler;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

/**
 * Runs once the call permissions are granted: checks the microphone and, when it is free, lets
 * MicrophoneAvailableHandler configure the engine and join the channel.
 */
public final class RtcEngineInitCallback implements Runnable {
    public final IxrevioCallActivity activity;

    public RtcEngineInitCallback(IxrevioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.checkMicrophoneAvailable(new MicrophoneAvailableHandler(this.activity));
    }
}
