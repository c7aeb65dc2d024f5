/*
 * Wraps the adapters made by the standard RxJava2 call adapter factory so that every error from a
 * Single, Observable, Flowable, Maybe or Completable is first logged and then replaced by the
 * translated error. The factory's get asks the RxJava2 factory for an adapter and wraps the result
 * in ErrorHandlingCallAdapter. That adapter's adapt attaches an onErrorResumeNext handler, and the
 * handler calls reportError and then NetworkErrorMapper.
 */
package com.fenretia.wallet.networking.data.service

import io.reactivex.functions.Function
import analytics.Logger2 as Logger
import app.apierror.ApiErrorHandler
import app.error.NetworkErrorMapper
import app.error.RetryableExceptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A call adapter which adds error handling for Moshi exceptions into the call chain
 */
class RxJava2ErrorHandlingCallAdapterFactory(
    private val errorTranslators: List<ApiErrorHandler<out Throwable>>,
    private val moshi: Moshi,
    private val crashTracker: Logger,
    private val ignoredExceptionsProvider: RetryableExceptions
) : CallAdapter.Factory() {
    /**
     * Creates the reactive types itself; this class only adds error handling on top of them.
     */
    private var rxJava2Factory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // If the RxJava2 factory returns null for a non-reactive return type, this also returns
        // null, so Retrofit goes on to the next factory.
        val wrapped = rxJava2Factory.get(returnType, annotations, retrofit)
        return wrapped?.let {
            ErrorHandlingCallAdapter<Any>(
                it as CallAdapter<Any, *>,
                errorTranslators,
                crashTracker,
                ignoredExceptionsProvider,
                moshi
            )
        }
    }

    companion object

    private class ErrorHandlingCallAdapter<R>(
        private val wrapped: CallAdapter<R, *>,
        errorTranslators: List<ApiErrorHandler<out Throwable>>,
        private val crashTracker: Logger,
        private val ignoredExceptionsProvider: RetryableExceptions,
        moshi: Moshi
    ) : CallAdapter<R, Any> {
        /**
         * Each adapter builds its own mapper from the translators and Moshi passed in by the
         * factory.
         */
        private val errorTranslatorChain = NetworkErrorMapper(moshi, errorTranslators)

        private fun reportError(throwable: Throwable, urlPath: String) {
            // Retryable exceptions are never logged. A JsonDataException is replaced by a
            // Throwable that names only the URL path; an EOFException is logged unchanged here.
            if (ignoredExceptionsProvider.isRetryable(throwable).not()) {
                when (throwable) {
                    is JsonDataException -> crashTracker.logError(Throwable("Failed decoding $urlPath"))
                    else -> crashTracker.logError(throwable)
                }
            }
        }

        override fun adapt(call: Call<R>): Any {
            // Branches on the runtime type that the wrapped adapter produced. The request path is
            // read from the call only when an error arrives. Any other type is returned unchanged,
            // with no error translation.
            return wrapped.adapt(call).let {
                when (it) {
                    is Single<*> -> it.onErrorResumeNext({ t ->
                        reportError(t, call.request().url.toUri().path)
                        Single.error(errorTranslatorChain.translate(t))
                    })
                    is Observable<*> -> it.onErrorResumeNext(Function<Throwable, Observable<Nothing>> { t ->
                        reportError(t, call.request().url.toUri().path)
                        Observable.error(errorTranslatorChain.translate(t))
                    })
                    is Flowable<*> -> it.onErrorResumeNext({ t: Throwable ->
                        reportError(t, call.request().url.toUri().path)
                        Flowable.error(errorTranslatorChain.translate(t))
                    })
                    is Maybe<*> -> it.onErrorResumeNext({ t: Throwable ->
                        reportError(t, call.request().url.toUri().path)
                        Maybe.error(errorTranslatorChain.translate(t))
                    })
                    is Completable -> it.onErrorResumeNext { t ->
                        reportError(t, call.request().url.toUri().path)
                        Completable.error(errorTranslatorChain.translate(t))
                    }
                    else -> it
                }
            }
        }

        /**
         * Delegates to the wrapped adapter so that the converter decodes the body type it
         * computed.
         */
        override fun responseType() = wrapped.responseType()
    }
}
