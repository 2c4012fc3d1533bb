/*
 * Adds a listener run on the given executor; removal takes an auto-init listener.
 */
package app.events2;

import java.util.concurrent.Executor;

import app.events.AutoInitListener;

public interface EventDispatcher {

    void addListener(Executor executor, BitmapPool listener);

    void removeListener(AutoInitListener autoInitListener);
}
