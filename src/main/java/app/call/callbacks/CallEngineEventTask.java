package app.call.callbacks;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.agora.entities.AGEventHandler;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import app.api.ApiHelper;
import app.call2.CallErrorDialog;

/**
 * An engine event of IxrevioCallActivity's onExtraCallback, run on the UI thread. An engine error
 * or a lost connection is reported to the server (CallApiErrorCallback tells Crashlytics of a
 * failed report) and shown in a CallErrorDialog, whose Done ends the call as the hang-up button
 * does.
 */
public final class CallEngineEventTask implements Runnable {
    public final IxrevioCallActivity activity;
    public final int type;
    public final Object[] data;

    public CallEngineEventTask(IxrevioCallActivity activity, int type, Object[] data) {
        this.activity = activity;
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        String message;
        String description;
        if (type == AGEventHandler.EVENT_TYPE_ON_ENGINE_ERROR) {
            int code = (Integer) data[0];
            message = activity.getString(R.string.call_engine_error, code);
            description = "onError: " + code;
        } else if (type == AGEventHandler.EVENT_TYPE_ON_CONNECTION_LOST) {
            message = activity.getString(R.string.call_connection_lost);
            description = "onConnectionLost";
        } else {
            timber.log.Timber.Forest.d("onExtraCallback: type " + type);
            return;
        }
        // A screen already closing has ended its call.
        if (activity.isFinishing()) {
            return;
        }
        ApiHelper.INSTANCE.getApi().reportCallError(activity.sessionId, description).enqueue(new CallApiErrorCallback(activity));
        new CallErrorDialog(activity, message, () -> activity.screen.endCallButton.callOnClick());
    }
}
