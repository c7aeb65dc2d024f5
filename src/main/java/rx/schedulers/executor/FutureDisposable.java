package rx.schedulers.executor;

import io.reactivex.disposables.Disposable;
import rx.functions.NoOpRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The atomic value is the task's future, or one of the FINISHED and DISPOSED markers. Once a
 * marker is stored, setFuture and dispose leave the value unchanged.
 */
abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    /**
     * The markers are compared only by reference and are never run.
     */
    protected static final FutureTask<Void> FINISHED = new FutureTask<Void>(NoOpRunnable.EMPTY, null);

    protected static final FutureTask<Void> DISPOSED = new FutureTask<Void>(NoOpRunnable.EMPTY, null);

    protected final Runnable runnable;

    /** Tracks which thread should get interrupted when disposed. */
    protected Thread runner;

    FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Sets the future unless the task has finished or was disposed; if it was disposed,
     * cancels the given future instead.
     * @param future the future to set or cancel
     */
    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> current = get();
            if (current == FINISHED) {
                break;
            }
            if (current == DISPOSED) {
                // Interrupts only when cancelling from a thread other than the runner, so a task
                // that disposes itself is not interrupted.
                future.cancel(runner != Thread.currentThread());
                break;
            }

            // The retry loop copes with a dispose or a finish that lands between get and
            // compareAndSet.
            if (compareAndSet(current, future)) {
                break;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> current = get();
        if (current != FINISHED && current != DISPOSED) {
            if (compareAndSet(current, DISPOSED)) {
                // Null means no future has been set yet. The later setFuture sees DISPOSED and
                // cancels it.
                if (current != null) {
                    current.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> current = get();
        return current == FINISHED || current == DISPOSED;
    }
}
