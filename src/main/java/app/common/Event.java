package app.common;

/**
 * One value handed to an observer, such as a call timer's mm:ss text.
 */
public final class Event<T> {
    public final T content;

    public Event(T content) {
        this.content = content;
    }
}
