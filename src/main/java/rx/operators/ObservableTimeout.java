/*
 * Mirrors a source Observable but bounds the wait from subscription to the first item, and between
 * later items, to timeout in unit on the given scheduler. subscribeActual picks TimeoutObserver,
 * which fails with TimeoutException when a wait runs over, or TimeoutFallbackObserver, which then
 * switches downstream to the fallback source. Both keep an item index: each onNext raises it and
 * schedules a TimeoutTask stamped with the new value, and a task acts only if the index still
 * matches its stamp. Long.MAX_VALUE marks the stream finished, so whichever of timeout, completion
 * or error first wins its atomic update is the only one signalled.
 */
package rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import rx.disposables.DisposableState;
import rx.disposables.SequentialDisposable;
import rx.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeout<T> extends AbstractObservableOperator<T, T> {
    final long timeout;
    final TimeUnit unit;
    final Scheduler scheduler;
    /**
     * Null selects the error path; non-null selects the switch-to-fallback path.
     */
    final ObservableSource<? extends T> fallback;

    public ObservableTimeout(Observable<T> source, long timeout, TimeUnit timeUnit, Scheduler scheduler, ObservableSource<? extends T> fallback) {
        super(source);
        this.timeout = timeout;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        if (this.fallback == null) {
            TimeoutObserver<T> timeoutObserver = new TimeoutObserver<T>(observer, this.timeout, this.unit, this.scheduler.createWorker());
            // Downstream receives its Disposable and the first timer starts before the source is
            // subscribed. The window therefore counts from subscription and still fires if the
            // source never emits.
            observer.onSubscribe(timeoutObserver);
            timeoutObserver.startTimeout(0);
            this.source.subscribe(timeoutObserver);
        } else {
            TimeoutFallbackObserver<T> timeoutFallbackObserver = new TimeoutFallbackObserver<T>(observer, this.timeout, this.unit, this.scheduler.createWorker(), this.fallback);
            observer.onSubscribe(timeoutFallbackObserver);
            timeoutFallbackObserver.startTimeout(0);
            this.source.subscribe(timeoutFallbackObserver);
        }
    }

    /**
     * Lets TimeoutTask call back into either observer type with the index it was stamped with.
     */
    static interface TimeoutSelector {
        public void onTimeout(long index);
    }

    /**
     * Forwards the fallback source's events downstream.
     */
    static final class TimeoutFallbackForwarder<T>
    implements Observer<T> {
        final Observer<? super T> downstream;
        final AtomicReference<Disposable> upstream;

        TimeoutFallbackForwarder(Observer<? super T> downstream, AtomicReference<Disposable> upstream) {
            this.downstream = downstream;
            this.upstream = upstream;
        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        /**
         * The shared reference is the parent TimeoutFallbackObserver itself, so storing the
         * fallback's Disposable there lets the parent's dispose reach the fallback subscription.
         */
        public void onSubscribe(Disposable disposable) {
            DisposableState.replace(this.upstream, disposable);
        }
    }

    /**
     * Extends AtomicReference to hold the fallback subscription, while the upstream field holds
     * the original source's subscription.
     */
    static final class TimeoutFallbackObserver<T>
    extends AtomicReference<Disposable>
    implements Observer<T>,
    Disposable,
    TimeoutSelector {
        final Observer<? super T> downstream;
        final AtomicLong index;
        final long timeout;
        final TimeUnit unit;
        final Scheduler.Worker worker;
        final AtomicReference<Disposable> upstream;
        final SequentialDisposable task;
        /**
         * Not final because it is cleared on use; with the compare-and-set in onTimeout, the
         * fallback is subscribed at most once.
         */
        ObservableSource<? extends T> fallback;

        TimeoutFallbackObserver(Observer<? super T> downstream, long timeout, TimeUnit timeUnit, Scheduler.Worker worker, ObservableSource<? extends T> fallback) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = timeUnit;
            this.worker = worker;
            this.fallback = fallback;
            this.task = new SequentialDisposable();
            this.index = new AtomicLong();
            this.upstream = new AtomicReference<Disposable>();
        }

        /**
         * Example: the index is 1 after one item and the task stamped 1 fires. The swap to
         * Long.MAX_VALUE succeeds, the source is disposed and the fallback is subscribed. A stale
         * task stamped 0 fails the swap and does nothing.
         */
        public void onTimeout(long expectedIndex) {
            if (this.index.compareAndSet(expectedIndex, Long.MAX_VALUE)) {
                DisposableState.dispose(this.upstream);
                ObservableSource<? extends T> source = this.fallback;
                this.fallback = null;
                source.subscribe(new TimeoutFallbackForwarder<T>(this.downstream, this));
                this.worker.dispose();
            }
        }

        void startTimeout(long nextIndex) {
            this.task.replace(this.worker.schedule(new TimeoutTask(nextIndex, this), this.timeout, this.unit));
        }

        /**
         * Disposes the original source, the fallback slot this object holds, and the worker with
         * any pending timer.
         */
        public void dispose() {
            DisposableState.dispose(this.upstream);
            DisposableState.dispose(this);
            this.worker.dispose();
        }

        public boolean isDisposed() {
            return DisposableState.isDisposed(this.get());
        }

        public void onComplete() {
            // getAndSet lets only the first terminal event through. Once a timeout or an earlier
            // terminal event has set Long.MAX_VALUE, the completion is dropped.
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onComplete();
                this.worker.dispose();
            }
        }

        public void onError(Throwable throwable) {
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onError(throwable);
                this.worker.dispose();
            } else {
                // An error that arrives after termination cannot go downstream, so it is routed to
                // RxJavaPlugins.onError.
                RxJavaPlugins.onError(throwable);
            }
        }

        public void onNext(T t) {
            long current;
            AtomicLong counter = this.index;
            if ((current = counter.get()) != Long.MAX_VALUE) {
                counter = this.index;
                long next = 1 + current;
                // Trace: with the index at 2, an item swaps 2 for 3, the timer stamped 2 is
                // cancelled, the item is emitted and a timer stamped 3 starts. If a timeout
                // already set Long.MAX_VALUE, the item is dropped.
                if (counter.compareAndSet(current, next)) {
                    this.task.get().dispose();
                    this.downstream.onNext(t);
                    this.startTimeout(next);
                }
            }
        }

        public void onSubscribe(Disposable disposable) {
            DisposableState.setOnce(this.upstream, disposable);
        }
    }

    /**
     * Uses its own AtomicLong value, starting at 0, as the item index.
     */
    static final class TimeoutObserver<T>
    extends AtomicLong
    implements Observer<T>,
    Disposable,
    TimeoutSelector {
        final Observer<? super T> downstream;
        final long timeout;
        final TimeUnit unit;
        final Scheduler.Worker worker;
        final AtomicReference<Disposable> upstream;
        final SequentialDisposable task;

        TimeoutObserver(Observer<? super T> downstream, long timeout, TimeUnit timeUnit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = timeUnit;
            this.worker = worker;
            this.task = new SequentialDisposable();
            this.upstream = new AtomicReference<Disposable>();
        }

        public void onTimeout(long expectedIndex) {
            if (this.compareAndSet(expectedIndex, Long.MAX_VALUE)) {
                // Upstream is disposed before the TimeoutException is sent, and the worker after
                // it, so no further timer runs.
                DisposableState.dispose(this.upstream);
                this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(this.timeout, this.unit)));
                this.worker.dispose();
            }
        }

        void startTimeout(long nextIndex) {
            this.task.replace(this.worker.schedule(new TimeoutTask(nextIndex, this), this.timeout, this.unit));
        }

        public void dispose() {
            DisposableState.dispose(this.upstream);
            this.worker.dispose();
        }

        public boolean isDisposed() {
            return DisposableState.isDisposed(this.upstream.get());
        }

        public void onComplete() {
            if (this.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onComplete();
                this.worker.dispose();
            }
        }

        public void onError(Throwable throwable) {
            if (this.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onError(throwable);
                this.worker.dispose();
            } else {
                RxJavaPlugins.onError(throwable);
            }
        }

        public void onNext(T t) {
            long current;
            if ((current = this.get()) != Long.MAX_VALUE) {
                long next = 1 + current;
                if (this.compareAndSet(current, next)) {
                    this.task.get().dispose();
                    this.downstream.onNext(t);
                    // The next timer starts only after downstream.onNext returns, so time spent
                    // handling the item does not count against the next window.
                    this.startTimeout(next);
                }
            }
        }

        public void onSubscribe(Disposable disposable) {
            DisposableState.setOnce(this.upstream, disposable);
        }
    }

    static final class TimeoutTask
    implements Runnable {
        final TimeoutSelector parent;
        /**
         * The index current when the task was scheduled. onTimeout compares it to tell a live
         * timer from a stale one.
         */
        final long index;

        TimeoutTask(long index, TimeoutSelector parent) {
            this.index = index;
            this.parent = parent;
        }

        public void run() {
            this.parent.onTimeout(this.index);
        }
    }
}
