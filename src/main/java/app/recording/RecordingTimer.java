package app.recording;

import android.os.Handler;
import android.os.Looper;

import events.TextChange;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Counts a voice recording: every intervalMillis it adds to elapsedMillis and hands the "mm:ss"
 * text to the callback. The owner posts runnable to start and removes it to stop.
 */
public final class RecordingTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long intervalMillis = 1000L;
    public long elapsedMillis;
    public final Runnable runnable;

    public RecordingTimer(final Function1<? super TextChange, ?> onTick) {
        this.runnable = new Runnable() {
            @Override
            public void run() {
                elapsedMillis += intervalMillis;
                long seconds = elapsedMillis / 1000L;
                onTick.invoke(new TextChange(String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L)));
                handler.postDelayed(this, intervalMillis);
            }
        };
    }
}
