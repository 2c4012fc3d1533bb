/*
 * Runs one of two jobs for the audio call activity, chosen by kind: 0 retries the connection
 * through tryReconnecting, and any other value refreshes the call timer. The timer branch
 * recomputes elapsed time from the activity's start time and stores it back on the activity. It
 * then writes the same text to both the full-screen and picture-in-picture labels. Each run
 * performs one update and does not reschedule itself.
 */
package app.call2;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import app.binding.AudioCallScreenBinding;
import app.common.UtilsKt;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCallTask implements Runnable {

    public final AudioCallActivity activity;

    public final int kind;

    public AudioCallTask(AudioCallActivity aca,
                         int i) {
        this.kind = i;
        this.activity = aca;
    }

    @Override
    public final void run() {
        Date date;
        TimeZone timeZone;
        String str;

        if (this.kind != 0) {
            int i = CallTimeoutTask.NO_FLAGS;
            AudioCallActivity audioCallActivity = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity, "this$0");
            AudioCallActivity audioCallActivity2 = audioCallActivity;
            audioCallActivity2.elapsedTime = System.currentTimeMillis() - audioCallActivity2.startTime;
            // Short calls drop the hours field. With 125000 ms elapsed and a higher threshold the
            // label reads 02:05, while 3725000 ms past the threshold reads 01:02:05.
            if (audioCallActivity2.elapsedTime < audioCallActivity2.formatThreshold) {
                date = new Date(audioCallActivity2.elapsedTime);
                // UTC keeps the elapsed milliseconds from being shifted by the device's time zone,
                // so the Date reads as a duration.
                timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
                str = "mm:ss";
            } else {
                date = new Date(audioCallActivity2.elapsedTime);
                timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
                str = "HH:mm:ss";
            }
            String formattedTime = UtilsKt.formatDate(date, str, timeZone);
            AudioCallScreenBinding audioCallScreenBinding = audioCallActivity2.binding;
            if (audioCallScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                audioCallScreenBinding = null;
            }
            audioCallScreenBinding.tvTime.setText(formattedTime);
            AudioCallScreenBinding audioCallScreenBinding2 = audioCallActivity2.binding;
            if (audioCallScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                audioCallScreenBinding2 = null;
            }
            audioCallScreenBinding2.tvTimePip.setText(formattedTime);
        } else {
            int i2 = AudioCallActivity.REQUEST_CODE;
            AudioCallActivity audioCallActivity3 = this.activity;
            Intrinsics.checkNotNullParameter(audioCallActivity3, "this$0");
            audioCallActivity3.tryReconnecting();
        }
    }
}
