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
        activity.runOnUiThread(() -> {
            // Shows the time since the call started as mm:ss.
            long seconds = (System.currentTimeMillis() - activity.callStartTime) / 1000;
            activity.screen.timeText.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        });
    }
}
