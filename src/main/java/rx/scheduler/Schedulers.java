/*
 * Holds RxJava's default schedulers and exposes them through RxJavaPlugins hooks. At class load
 * each field is filled by passing its default's Callable to the matching initXScheduler plugin
 * call, which may swap in a replacement. The getters then route the stored scheduler through the
 * onXScheduler hooks, so handlers set later can still override it. The trampoline scheduler
 * bypasses both plugin steps.
 */
package rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {

    static final Scheduler computationScheduler;
    static final Scheduler ioScheduler;
    static final Scheduler newThreadScheduler;
    /**
     * Field initializers and the static block run in textual order, so the single scheduler is set
     * up before the others.
     */
    static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSchedulerCallable());
    static final Scheduler trampolineScheduler;

    static {
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSchedulerCallable());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSchedulerCallable());
        trampolineScheduler = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSchedulerCallable());
    }

    public static Scheduler getComputationScheduler() {
        // With no computation handler set, the hook returns the stored scheduler unchanged.
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler createExecutorScheduler(Executor executor) {
        // Builds a new scheduler around the given executor on each call; nothing is cached or
        // routed through the plugin hooks.
        return new io.reactivex.internal.schedulers.ExecutorScheduler(executor, false);
    }

    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler getSingleScheduler() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static Scheduler getTrampolineScheduler() {
        return trampolineScheduler;
    }

    /**
     * Reading the holder here loads it, so a default is built only if the plugin init step
     * actually invokes this Callable.
     */
    static final class ComputationSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    static final class SingleSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    static final class NewThreadSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class IoSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    // Holder classes create each default scheduler only when first requested.
    static final class ComputationHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class IoHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class SingleHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.SingleScheduler();
    }
}
