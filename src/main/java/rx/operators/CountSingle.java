/*
 * Counts the items an ObservableSource emits and reports the total as a single Long when the
 * source completes. subscribeActual wraps the downstream SingleObserver in a CountObserver that
 * increments on each onNext, emits the count on onComplete and passes errors through unchanged.
 * toObservable offers the same source as an Observable via CountObservable.
 */
package rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import rx.disposables.DisposableState;
import rx.fuseable.ObservableConvertible;

public final class CountSingle<T> extends Single<Long> implements ObservableConvertible<Long> {
    final ObservableSource<T> source;

    public CountSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Observable<Long> toObservable() {
        return RxJavaPlugins.onAssembly(new CountObservable(this.source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        this.source.subscribe(new CountObserver(observer));
    }

    static final class CountObserver
    implements Observer<Object>,
    Disposable {
        final SingleObserver<? super Long> downstream;
        Disposable upstream;
        /**
         * Starts at 0, so an empty source succeeds with 0. Being a long, it turns negative only
         * after Long.MAX_VALUE items.
         */
        long count;

        CountObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableState.DISPOSED;
        }

        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public void onComplete() {
            // Swaps upstream for DISPOSED before signalling, so isDisposed then reads DISPOSED
            // rather than the finished source.
            this.upstream = DisposableState.DISPOSED;
            this.downstream.onSuccess(this.count);
        }

        public void onError(Throwable throwable) {
            this.upstream = DisposableState.DISPOSED;
            this.downstream.onError(throwable);
        }

        public void onNext(Object object) {
            ++this.count;
        }

        public void onSubscribe(Disposable disposable) {
            if (DisposableState.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // The CountObserver itself goes downstream as the Disposable, so disposing the
                // Single disposes the source.
                this.downstream.onSubscribe(this);
            }
        }
    }

}
