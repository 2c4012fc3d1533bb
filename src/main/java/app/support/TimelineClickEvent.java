package app.support;

/**
 * Clock helper the chat jobs read: the current wall-clock time in milliseconds.
 */
public final class TimelineClickEvent {
    public static long now() {
        return System.currentTimeMillis();
    }
}
