/*
 * Adapts a plain Executor to the RxJava Scheduler contract. Direct calls wrap the task in a
 * disposable that fits what the executor supports: a future for an ExecutorService, or a one-shot
 * runnable otherwise. Delays use the executor's own scheduling when it is a
 * ScheduledExecutorService; otherwise a shared timer scheduler waits out the delay and hands the
 * task back. Workers serialize their tasks through a multi-producer queue drained by one executor
 * run at a time, with pendingCount deciding when a drain must be submitted. delayError selects
 * thread-bound runnables, which can be interrupted on dispose and are tracked so a worker dispose
 * reaches them.
 */
package rx.schedulers.executor;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import rx.disposables.DisposableContainer;
import rx.disposables.DisposableState;
import rx.disposables.EmptyDisposable;
import rx.disposables.SequentialDisposable;
import rx.queue.MpscQueue;
import rx.scheduler.SharedSchedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Scheduler that runs its tasks on a standard Executor (or ExecutorService).
 */
public final class ExecutorScheduler extends Scheduler {

    /**
     * Target for all work; it is also tested with instanceof to choose between submit, schedule
     * and plain execute.
     */
    final Executor executor;

    /**
     * Chooses ThreadBoundRunnable, which is interruptible and tracked by a worker, over
     * ImmediateRunnable for non-delayed tasks.
     */
    final boolean delayError;

    /**
     * Used only when the executor cannot delay work itself; the tasks it runs hand the work back
     * to executor instead of running it on the timer.
     */
    static final Scheduler timerScheduler = SharedSchedulers.getSingleScheduler();

    public ExecutorScheduler(Executor executor, boolean delayError) {
        this.executor = executor;
        this.delayError = delayError;
    }

    @Override
    public Worker createWorker() {
        // Each worker has its own queue and counter, so one worker's tasks run in order while
        // separate workers may run in parallel.
        return new ExecutorWorker(executor, delayError);
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // The plugin hook may replace the runnable; the returned one is what actually runs.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        try {
            // The task is submitted first and then given the resulting future, so its dispose can
            // cancel the submitted work.
            if (executor instanceof ExecutorService) {
                ExecutorFutureTask task = new ExecutorFutureTask(decoratedRun);
                task.setFuture(((ExecutorService) executor).submit(task));
                return task;
            }

            // Without a future, dispose can only flag the runnable, but the thread-bound form can
            // also interrupt a running task; the null parent means no container tracks it.
            if (delayError) {
                ExecutorWorker.ThreadBoundRunnable tb = new ExecutorWorker.ThreadBoundRunnable(decoratedRun, null);
                executor.execute(tb);
                return tb;
            }
            ExecutorWorker.ImmediateRunnable ir = new ExecutorWorker.ImmediateRunnable(decoratedRun);
            executor.execute(ir);
            return ir;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // A scheduled executor handles the delay itself; rejection is reported the same way as in
        // scheduleDirect(Runnable).
        if (executor instanceof ScheduledExecutorService) {

            try {
                ExecutorFutureTask task = new ExecutorFutureTask(decoratedRun);
                task.setFuture(((ScheduledExecutorService) executor).schedule(task, delay, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        // Fallback: sre tracks two stages, the timer wait in directDisposable and the later
        // executor run in timedDisposable, and disposing sre disposes both.
        ScheduledRunnable sre = new ScheduledRunnable(decoratedRun);

        // Example: 100 ms delay on a plain executor. After 100 ms the timer runs
        // DelayedExecutionTask, which calls scheduleDirect(sre) and stores that handle, and sre
        // then runs on executor.
        Disposable timeout = timerScheduler.scheduleDirect(new DelayedExecutionTask(sre), delay, unit);
        sre.directDisposable.replace(timeout);

        return sre;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable r, long initialDelay, long period, TimeUnit unit) {
        // Only a scheduled executor gets native fixed-rate scheduling; otherwise the base
        // Scheduler builds periodic runs on a worker from createWorker.
        if (executor instanceof ScheduledExecutorService) {
            // The hook is applied only on this branch; the fallback passes r undecorated to the
            // base implementation.
            Runnable decoratedRun = RxJavaPlugins.onSchedule(r);
            try {
                PeriodicFutureTask task = new PeriodicFutureTask(decoratedRun);
                task.setFuture(((ScheduledExecutorService) executor).scheduleAtFixedRate(task, initialDelay, period, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
        return super.schedulePeriodicallyDirect(r, initialDelay, period, unit);
    }

    /**
     * Runs on the timer when the delay ends. It does not run the task itself: it submits the task
     * to executor and records that handle so disposing the ScheduledRunnable can still cancel it.
     */
    final class DelayedExecutionTask implements Runnable {

        private final ScheduledRunnable task;

        DelayedExecutionTask(ScheduledRunnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.timedDisposable.replace(scheduleDirect(task));
        }
    }

    /**
     * The reference holds the task until it runs or is disposed; null means done or disposed.
     */
    static final class ScheduledRunnable extends AtomicReference<Runnable> implements Runnable, Disposable {

        final SequentialDisposable directDisposable;
        final SequentialDisposable timedDisposable;

        ScheduledRunnable(Runnable run) {
            super(run);
            this.directDisposable = new SequentialDisposable();
            this.timedDisposable = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            // getAndSet lets only one dispose take effect; a later call, or one after run
            // finished, finds null and does nothing.
            if (getAndSet(null) != null) {
                directDisposable.dispose();
                timedDisposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void run() {
            // The task is read, not cleared, before running, so a dispose during r.run() still
            // finds it and disposes both handles.
            Runnable r = get();
            if (r != null) {
                try {
                    r.run();
                } finally {
                    // Afterwards the handles are marked disposed directly instead of being
                    // disposed, since both stages have completed.
                    lazySet(null);
                    directDisposable.lazySet(DisposableState.DISPOSED);
                    timedDisposable.lazySet(DisposableState.DISPOSED);
                }
            }
        }
    }

    /**
     * Schedule appends to queue, and only the call that raises pendingCount from 0 submits the
     * worker itself to the executor; run then drains the queue.
     */
    public static final class ExecutorWorker extends Worker implements Runnable {

        final MpscQueue<Runnable> queue;
        final Executor executor;

        /**
         * Holds delayed tasks and, with delayError, thread-bound tasks, so one dispose call
         * cancels them all.
         */
        final CompositeDisposable tasks;

        volatile boolean disposed;

        /**
         * Counts schedule calls that run has not yet accounted for; nonzero means a drain is
         * submitted or running, and dispose also increments it.
         */
        final AtomicInteger pendingCount;

        final boolean delayError;

        public ExecutorWorker(Executor executor, boolean delayError) {
            this.pendingCount = new AtomicInteger();
            this.tasks = new CompositeDisposable();
            this.executor = executor;
            this.queue = new MpscQueue<Runnable>();
            this.delayError = delayError;
        }

        @Override
        public Disposable schedule(Runnable action) {

            // Once disposed, new work is dropped without being queued.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            Disposable mar;

            // Thread-bound tasks join tasks so a worker dispose interrupts them; immediate ones
            // are not tracked, and a worker dispose reaches them only by clearing the queue.
            if (delayError) {
                mar = new ThreadBoundRunnable(decoratedRun, tasks);
                tasks.add(mar);
            } else {
                mar = new ImmediateRunnable(decoratedRun);
            }

            ((MpscQueue) queue).offer(mar);

            // Example: three quick schedule calls raise the count 0→1→2→3; only the first sees 0
            // and submits the drain, which then runs all three tasks.
            if (pendingCount.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    queue.clear();
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }

            return mar;
        }

        @Override
        public Disposable schedule(final Runnable action, long delayTime, TimeUnit unit) {
            // Zero or negative delays take the immediate path.
            if (delayTime <= 0) {
                return schedule(action);
            }
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // mar is returned at once. It first holds the timer stage through first, and when the
            // delay ends DelayedCallRunnable replaces it with the handle of the queued run.
            SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable mar = new SequentialDisposable(first);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            Runnable task = new DelayedCallRunnable(mar, decoratedRun);

            // Adding dft to tasks lets a worker dispose cancel pending timers.
            DelayedFutureTask dft = new DelayedFutureTask(task, tasks);
            tasks.add(dft);

            // Rejection here marks the worker disposed and reports the error.
            if (executor instanceof ScheduledExecutorService) {
                try {
                    Future f = ((ScheduledExecutorService) executor).schedule((Callable) dft, delayTime, unit);
                    dft.setFuture(f);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                // Without a scheduled executor the shared timer waits instead; its handle is
                // wrapped as a Future so dft can cancel it the same way.
                Disposable d = timerScheduler.scheduleDirect(dft, delayTime, unit);
                dft.setFuture(new DisposableFutureWrapper(d));
            }

            // Filled last, so the handle behind mar already has its future when it becomes
            // reachable.
            first.replace(dft);

            return mar;
        }

        final class DelayedCallRunnable implements Runnable {
            private final SequentialDisposable mar;
            private final Runnable decoratedRun;

            DelayedCallRunnable(SequentialDisposable mar, Runnable decoratedRun) {
                this.mar = mar;
                this.decoratedRun = decoratedRun;
            }

            @Override
            public void run() {
                // Re-enters schedule when the delay ends, so the task queues behind earlier work
                // and still obeys the worker's disposed flag.
                mar.replace(schedule(decoratedRun));
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {

                disposed = true;
                tasks.dispose();

                // Incrementing the counter claims the drain when none is running, so the queue is
                // cleared on this thread; if a drain is active, it sees disposed and clears the
                // queue itself.
                if (pendingCount.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // we called an execute on the executor, check the atomic counter
            int emitted = 1;
            final MpscQueue<Runnable> q = queue;

            // After the queue empties, pendingCount is reduced by emitted; a nonzero result means
            // schedule calls arrived meanwhile and becomes the next round's count. Example: the
            // count starts at 1 and two schedules during the run make it 3; 3−1=2, so the queue is
            // drained again, then 2−2=0 ends the drain.
            for (;;) {
                for (;;) {
                    // if we got disposed, clean up and exit
                    if (disposed) {
                        q.clear();
                        return;
                    }
                    // otherwise take a task and run it
                    Runnable run = q.poll();

                    if (run == null) {
                        break;
                    }

                    // Tasks run one after another on this drain thread, in the order they were
                    // offered.
                    run.run();
                }
                // Checked again after the queue empties, so a dispose during the last task clears
                // anything added meanwhile.
                if (disposed) {
                    q.clear();
                    return;
                }
                // if we have nothing to run, subtract all the scheduling we had done so far
                emitted = pendingCount.addAndGet(-emitted);
                // no more scheduling to handle, return
                if (emitted == 0) {
                    break;
                }
            }
        }

        /**
         * The flag is true once the task ran or was disposed; dispose prevents a run that has not
         * begun but cannot stop one already in progress.
         */
        static final class ImmediateRunnable extends AtomicBoolean implements Runnable, Disposable {

            final Runnable runnable;

            ImmediateRunnable(Runnable decoratedRun) {
                this.runnable = decoratedRun;
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }
                try {
                    runnable.run();
                } finally {
                    // Marked done even if the task throws, so it never runs twice.
                    lazySet(true);
                }
            }

            @Override
            public void dispose() {
                lazySet(true);
            }

            @Override
            public boolean isDisposed() {
                return get();
            }
        }

        /**
         * States: 0 ready, 1 running, 2 finished, 3 being interrupted by dispose, 4 disposed;
         * isDisposed treats 2 and above as done.
         */
        static final class ThreadBoundRunnable extends AtomicInteger implements Runnable, Disposable {

            final Runnable runnable;

            final DisposableContainer parent;

            volatile Thread runner;

            ThreadBoundRunnable(Runnable runnable, DisposableContainer parent) {
                this.runnable = runnable;
                this.parent = parent;
            }

            /**
             * parent is null for direct scheduling, where no container tracks the task.
             */
            void removeFromParent() {
                DisposableContainer parent = this.parent;
                if (parent != null) {
                    parent.delete(this);
                }
            }

            @Override
            public void run() {
                if (get() != 0) {
                    return;
                }
                // runner is published before the 0→1 switch so a dispose that sees state 1 can
                // find the thread to interrupt.
                this.runner = Thread.currentThread();
                if (compareAndSet(0, 1)) {
                    try {
                        runnable.run();
                    } finally {
                        runner = null;
                        // Failing 1→2 means dispose moved the state to 3 and may still be
                        // interrupting; the loop waits for 4 and then clears the interrupt flag so
                        // it does not carry over into the executor's next task.
                        if (!compareAndSet(1, 2)) {
                            // someone interrupted this thread because of a dispose call
                            while (get() == 3) {
                                // spin wait
                                Thread.yield();
                            }
                            // clear the interrupted flag
                            Thread.interrupted();
                        } else {
                            // On normal completion the task leaves the worker's container so tasks
                            // does not keep finished entries.
                            removeFromParent();
                        }
                    }
                } else {
                    // dispose won the race between the state check and the CAS, so the task is not
                    // run.
                    runner = null;
                }
            }

            @Override
            public void dispose() {
                for (;;) {
                    int state = get();
                    // Finished, interrupting or already disposed tasks need nothing more.
                    if (state >= 2) {
                        return;
                    }
                    if (state == 0) {
                        // Not yet started: going straight to 4 keeps run from ever starting it.
                        if (!compareAndSet(0, 4)) {
                            continue;
                        }
                        removeFromParent();
                    } else {
                        // state == 1
                        if (!compareAndSet(1, 3)) {
                            continue;
                        }
                        // Running: state 3 makes run wait while the thread is interrupted, and the
                        // later set(4) releases that wait.
                        Thread thread = runner;
                        if (thread != null) {
                            thread.interrupt();
                            runner = null;
                        }

                        set(4);
                        removeFromParent();
                    }
                    break;
                }
            }

            @Override
            public boolean isDisposed() {
                return get() >= 2;
            }
        }
    }
}
