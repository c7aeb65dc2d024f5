package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

/** Provides convenient access to common {@link Scheduler}s. */
public final class MainThreadSchedulers {

    /**
     * The callable defers building the main-looper scheduler until RxAndroidPlugins asks for it,
     * so an installed replacement can take its place.
     */
    private static final Scheduler mainThreadScheduler =RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception  {
            return MainThreadHolder.scheduler;
        }
    });

    /** A {@link Scheduler} which executes actions on the Android UI thread. */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    /**
     * Holder idiom: class initialization builds the scheduler on first access and is thread-safe.
     */
    private static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
