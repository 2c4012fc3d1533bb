/*
 * Provides one process-wide HandlerScheduler on the main looper. MainHolder builds it when first
 * loaded, and the static block copies it into MAIN_SCHEDULER, turning null or any failure into an
 * exception. getScheduler returns that field.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class Schedulers {
    public static final HandlerScheduler MAIN_SCHEDULER;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainHolder.DEFAULT;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Errors are rethrown; other throwables come back unchecked and are thrown, so class
            // initialization fails.
            throw ExceptionHelper.wrapOrThrow(th);
        }
        MAIN_SCHEDULER = scheduler;
    }

    public static HandlerScheduler getScheduler() {
        HandlerScheduler scheduler = MAIN_SCHEDULER;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    // Holds the scheduler bound to the main looper
    public static final class MainHolder {
        public static final HandlerScheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
