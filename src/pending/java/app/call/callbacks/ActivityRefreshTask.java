package app.call.callbacks;

import androidx.annotation.NonNull;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import java.util.TimerTask;

/**
 * Timer task that posts an action to the UI thread of {@link IxrevioCallActivity}.
 */
public final class ActivityRefreshTask extends TimerTask {

    @NonNull
    public final IxrevioCallActivity activity;

    public static final int INITIAL_VALUE = 0;

    public ActivityRefreshTask(@NonNull IxrevioCallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's own thread, so the work is posted to the
        // activity's UI thread.
        activity.runOnUiThread(new androidx.activity.b_2(activity, 23));
    }
}
