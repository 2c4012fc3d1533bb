/*
 * Runs RxJava work on an Android Handler's thread by posting Messages whose callback is a
 * ScheduledRunnable, which is also the Disposable handed back to the caller. scheduleDirect posts
 * straight away. Each HandlerWorker keeps a disposed flag and tags its Messages, so disposing it
 * drops all of its pending tasks. The async flag is false from the one constructor, so Messages
 * are posted as ordinary ones.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Scheduler;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        async = false;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable task, long delay, TimeUnit timeUnit) {
        // The task runs on the handler's looper after the given delay. The unit is only
        // null-checked.
        if (timeUnit != null) {
            Handler handler = this.handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, task);
            Message obtain = Message.obtain(handler, scheduledRunnable);
            if (async) {
                AsyncMessages.setAsync(obtain);
            }
            // The delay is converted to milliseconds: 2 SECONDS posts 2000 ms ahead, and anything
            // under one millisecond is posted with no delay.
            handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
            return scheduledRunnable;
        } else
            throw new NullPointerException("unit == null");
    }

    public static final class HandlerWorker extends Worker {
        public volatile boolean disposed;

        public final boolean async;

        public final Handler handler;

        @Override
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit != null) {
                // A disposed worker accepts no new work and posts nothing.
                if (disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                Handler handler = this.handler;
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
                Message obtain = Message.obtain(handler, scheduledRunnable);
                // Tagging the Message with this worker lets dispose remove every pending task of
                // the worker in one removeCallbacksAndMessages call.
                obtain.obj = this;
                if (async) {
                    AsyncMessages.setAsync(obtain);
                }
                handler.sendMessageDelayed(obtain, unit.toMillis(delay));
                // dispose may run on another thread between the first check and the send, after
                // its removal pass has finished. This second check pulls the just-posted message
                // back out.
                if (!disposed) {
                    return scheduledRunnable;
                }
                handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            } else
                throw new NullPointerException("unit == null");
        }

        @Override
        public final void dispose() {
            // The flag is set before the removal. A schedule call racing with this either sees the
            // flag in its second check or has its message removed here.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;

        public final Runnable task;

        public volatile boolean disposed;

        @Override
        public final void dispose() {
            // Removes the pending message whose callback is this task. run does not read the flag,
            // so a task that is already running finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final void run() {
            try {
                task.run();
            } catch (Throwable th) {
                // Errors go to RxJavaPlugins instead of escaping the Handler's dispatch.
                RxJavaPlugins.onError(th);
            }
        }

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.task = runnable;
        }
    }
}
