package app.common;

import android.os.Handler;

import app.callhistory2.TaskRunnable;

import kotlin.jvm.functions.Function1;

/**
 * Call duration clock: runnable (TaskRunnable kind 3) adds interval to elapsed on each tick,
 * reposts itself on handler and passes the mm:ss text to onTick.
 */
public final class CallTimer {
    public long elapsed;
    public final long interval;
    public final Handler handler;
    public TaskRunnable runnable;
    public final Function1<Event<String>, ?> onTick;

    public CallTimer(long interval, Handler handler, Function1<Event<String>, ?> onTick) {
        this.interval = interval;
        this.handler = handler;
        this.onTick = onTick;
    }
}
