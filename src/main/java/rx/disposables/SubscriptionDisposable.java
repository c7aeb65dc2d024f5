/*
 * Keeps its Cancellable in the atomic reference and treats null as disposed, so one constructed
 * with null already reports isDisposed().
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Cancels the held action once when disposed.
 */
public final class SubscriptionDisposable extends AtomicReference<io.reactivex.functions.Cancellable> implements Disposable {
    public SubscriptionDisposable(io.reactivex.functions.Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public void dispose() {
        if (this.get() != null) {
            // getAndSet means only one of several racing dispose() calls receives the Cancellable,
            // so cancel() runs at most once. A non-fatal exception from it goes to
            // RxJavaPlugins.onError rather than to the caller.
            io.reactivex.functions.Cancellable cancellable = this.getAndSet(null);
            if (cancellable != null) {
                try {
                    cancellable.cancel();
                } catch (Exception ex) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.get() == null;
    }
}
