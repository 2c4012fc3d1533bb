/*
 * Defers removing a lifecycle callback: when run, it unregisters the stored g.a_2 object from the
 * stored Application.
 */
package app.callback;

import android.app.Application;

public final class UnregisterCallbacksRunnable implements Runnable {
    public final Application application;
    public final g.a_2 callbacks;

    public UnregisterCallbacksRunnable(Application application, g.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
