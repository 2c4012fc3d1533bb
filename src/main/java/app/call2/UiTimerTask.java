/*
 * TimerTask that, on each run on the timer thread, posts VideoCallActivity.updateCallTime to the
 * UI thread, where views may be changed.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import java.util.TimerTask;

public final class UiTimerTask extends TimerTask {
    public final VideoCallActivity activity;

    public UiTimerTask(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(this.activity::updateCallTime);
    }
}
