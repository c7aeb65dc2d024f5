/*
 * Runs RxJava work by posting Messages to an Android Handler, so tasks execute on that handler's
 * looper thread. Each task is wrapped in a ScheduledRunnable that serves both as the message
 * callback and as the Disposable handed back to the caller. Workers tag their messages with
 * themselves, so disposing a worker removes all its pending messages in one call. The async flag
 * marks messages asynchronous, which lets them bypass synchronization barriers on the looper.
 */
package rx.android.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/** {@link Scheduler} backed by a {@link Handler}. */
final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    /**
     * When true, every posted message is marked asynchronous.
     */
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override public Disposable scheduleDirect(Runnable run,long delay,TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The RxJava schedule hook may wrap or replace the task before it is posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // Message.obtain with a Runnable sets it as the message callback, so the handler runs
        // scheduled directly instead of calling handleMessage.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // The delay is converted with toMillis, which truncates: 2 SECONDS gives 2000 ms, while
        // 500 MICROSECONDS gives 0 and runs as soon as the looper reaches it.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    private static final class HandlerWorker extends Worker {
        private final Handler handler;
        private final boolean async;
        /**
         * Volatile because dispose and schedule may be called from different threads.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override public Disposable schedule(Runnable run,long delay,TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                // A disposed worker accepts no new work and returns an already-disposed handle
                // without posting anything.
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // If dispose ran between the first check and the send, its token sweep may have
                // missed this message, so the message is removed here by its callback.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker; a task already running is
            // not interrupted.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;
        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override public void dispose() {
            // Removing only this callback leaves other pending tasks on the same handler
            // untouched; if the task already ran, nothing is removed.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {

                // Any throwable from the task goes to the global RxJava error hook, which decides
                // how it is handled.
                RxJavaPlugins.onError(t);
            }
        }
    }
}
