package app.call2;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.agora.entities.AGEventHandler;
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.api.ApiHelper;

/**
 * An engine event of AudioCallActivity's onExtraCallback, run on the UI thread. An engine error
 * or a lost connection is reported to the server (AudioCallApiCallback tells Crashlytics of a
 * failed report) and shown in a CallErrorDialog kept in callTimerState, whose Done ends the call
 * as the hang button does. While that dialog is up, later errors only log.
 */
public final class AudioCallEngineEventTask implements Runnable {
    public final AudioCallActivity activity;
    public final int event;
    public final Object[] data;

    public AudioCallEngineEventTask(AudioCallActivity activity, int event, Object[] data) {
        this.activity = activity;
        this.event = event;
        this.data = data;
    }

    @Override
    public void run() {
        String message;
        String description;
        if (event == AGEventHandler.EVENT_TYPE_ON_ENGINE_ERROR) {
            int code = (Integer) data[0];
            message = activity.getString(R.string.call_engine_error, code);
            description = "onError: " + code;
        } else if (event == AGEventHandler.EVENT_TYPE_ON_CONNECTION_LOST) {
            message = activity.getString(R.string.call_connection_lost);
            description = "onConnectionLost";
        } else {
            timber.log.Timber.Forest.d("onExtraCallback: type " + event);
            return;
        }
        if (activity.isFinishing() || activity.getCallTimerState() != null) {
            timber.log.Timber.Forest.d(description);
            return;
        }
        ApiHelper.INSTANCE.getApi().reportCallError(activity.sessionId, description).enqueue(new AudioCallApiCallback(activity));
        activity.setCallTimerState(new CallErrorDialog(activity, message, () -> activity.binding.ivHang.callOnClick()));
    }
}
