/*
 * Timer task that fires a call timeout. Timer threads cannot touch views, so run hands the work to
 * the activity's UI thread.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import java.util.TimerTask;

public final class CallTimeoutTask extends TimerTask {
    public static final int NO_FLAGS = 0;
    public final AudioCallActivity activity;

    public CallTimeoutTask(AudioCallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        AudioCallActivity activity = this.activity;
        // AudioCallTask receives the activity and the value 1, and runs on the main thread.
        activity.runOnUiThread(new AudioCallTask(activity, 1));
    }
}
