/*
 * Wraps each Retrofit call so that HTTP error responses and request failures reach the caller as
 * exceptions already passed through the shared NetworkErrorMapper. The factory's get picks out the
 * body type, ResponseCallAdapter wraps the raw call in NetworkResponseCall, and that call's
 * enqueue sends successes on unchanged while it logs and translates failures. Only the
 * asynchronous enqueue path works; execute always throws.
 */
package com.fenretia.wallet.networking.data.service

import analytics.Logger2 as Logger
import app.apierror.ApiErrorHandler
import app.error.NetworkErrorMapper
import app.error.RetryableExceptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import java.io.EOFException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A call adapter which adds error handling for Moshi exceptions into the call chain
 */
class CoroutinesErrorHandlingCallAdapterFactory(
    errorTranslators: List<ApiErrorHandler<out Throwable>>,
    moshi: Moshi,
    private val crashTracker: Logger,
    private val ignoredExceptionsProvider: RetryableExceptions
) : CallAdapter.Factory() {
    /**
     * Built once per factory and shared by every call it wraps, so all of them translate errors
     * the same way.
     */
    private val errorTranslatorChain = NetworkErrorMapper(moshi, errorTranslators)

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // Takes the first type argument as the body type, so a return type of Call<User> gives
        // User for the converter; get never returns null, so this factory accepts any return type
        // it is offered.
        val responseType: Type = getParameterUpperBound(0, returnType as ParameterizedType)

        return ResponseCallAdapter<Any, Any>(type = responseType)
    }

    companion object

    /**
     * Reports the body type to Retrofit and wraps each raw call in a NetworkResponseCall; the
     * casts between R and T are unchecked.
     */
    private inner class ResponseCallAdapter<R : Any, T>(
        private val type: Type
    ) : CallAdapter<R, Call<T>> {
        override fun responseType() = type

        override fun adapt(call: Call<R>): Call<T> = NetworkResponseCall(call)
    }

    /**
     * Delegating call that reports failures and passes them through the error translator chain.
     */
    @Suppress("UNCHECKED_CAST")
    internal inner class NetworkResponseCall<R : Any, T>(
        private val delegate: Call<R>
    ) : Call<T> {
        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    // Only 2xx responses count as success; their body, which may be null, is cast
                    // unchecked to T and put in a fresh Response.
                    if (response.isSuccessful) {
                        callback.onResponse(this@NetworkResponseCall, Response.success(response.body() as T))
                    } else {
                        // A non-2xx response is turned into an HttpException, translated, and
                        // delivered through onFailure rather than onResponse.
                        callback.onFailure(
                            this@NetworkResponseCall,
                            errorTranslatorChain.translate(HttpException(response))
                        )
                    }
                }

                override fun onFailure(call: Call<R>, throwable: Throwable) {
                    // Exceptions that the provider calls retryable are not logged. Decoding
                    // failures are logged as a new Throwable that carries only the request path.
                    if (ignoredExceptionsProvider.isRetryable(throwable).not()) {
                        when (throwable) {
                            is JsonDataException -> crashTracker.logError(Throwable("Failed decoding ${delegate.request().url.toUri().path}"))
                            is EOFException -> crashTracker.logError(Throwable("Failed decoding ${delegate.request().url.toUri().path}"))
                            else -> crashTracker.logError(throwable)
                        }
                    }

                    // Every failure is translated and passed on, whether it was logged or not.
                    callback.onFailure(this@NetworkResponseCall, errorTranslatorChain.translate(throwable))
                }
            })
        }

        override fun isExecuted() = delegate.isExecuted

        /**
         * The copy wraps a clone of the delegate, so it keeps the same error handling.
         */
        override fun clone(): Call<T> = NetworkResponseCall(delegate.clone())

        override fun isCanceled() = delegate.isCanceled

        override fun cancel() = delegate.cancel()

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        /**
         * Synchronous calls are refused; callers must use enqueue.
         */
        override fun execute(): Response<T> = throw UnsupportedOperationException(
            "NetworkResponseCall does not support synchronous execution"
        )
    }
}
