package rx.serialized;

import Or.d;

import Pr.a_2;
import Pr.m_2;

import fu.b_2;
import fu.c_2;

import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Signals may arrive from several threads. Only one thread calls downstream at a time; the others
 * queue their signal for it.
 */
public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, c_2 {

    final b_2<? super T> downstream;
    final boolean delayError;

    c_2 upstream;

    boolean emitting;

    a_2<Object> queue;

    volatile boolean done;

    public SerializedSubscriber(b_2<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(b_2<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void cancel() {
        // upstream is null until onSubscribe stores it, so calling this earlier throws
        // NullPointerException.
        upstream.cancel();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is emitting. Completion is queued and done stays false, so that
            // thread delivers it from the queue in a().
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.c(m_2.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // A terminal signal after done goes to RxJavaPlugins, never to downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                reportError = false;
                if (emitting) {
                    done = true;
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<>(4);
                        queue = q;
                    }
                    Object error = m_2.error(t);
                    // This is the only place delayError is used: it picks c or e for the queued
                    // error.
                    if (delayError) {
                        q.c(error);
                    } else {
                        q.e(error);
                    }
                    return;
                }
                done = true;
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null value cancels upstream and becomes an onError, before any locking.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<>(4);
                    queue = q;
                }
                q.c(m_2.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // This delivers whatever other threads queued while downstream.onNext ran.
        a();
    }

    // Hands the signals queued meanwhile to the downstream until none are left.
    void a() {
        for (;;) {
            a_2<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // When q.a returns true the loop ends with emitting still true, so later signals are
            // only queued.
            if (q.a(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(c_2 s) {
        // Only when d.validate accepts the pair is upstream stored and this wrapper handed
        // downstream.
        if (d.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        // Like cancel, this needs onSubscribe to have stored upstream first.
        upstream.request(n);
    }

}
