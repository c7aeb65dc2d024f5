/*
 * Wraps a Retrofit Call so every asynchronous result passes through an ErrorProcessor before the
 * caller's callback sees it. enqueue is the only execution path. Successes are reported through
 * onRequest, while HTTP and transport failures are replaced by the Throwable that processError
 * returns. The remaining members delegate to the backing call.
 */
package app.networking.retrofit

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.networking.ErrorProcessor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Retrofit call enabling processing errors related to processed request.
 *
 * @property backingCall actual call to which calls are delegated
 * @property errorProcessor processor responsible for processing errors
 */
@VisibleForTesting
internal class ErrorHandlingCall<R, T>(
    private val backingCall: Call<R>,
    private val errorProcessor: ErrorProcessor
) : Call<T> {

    override fun enqueue(callback: Callback<T>) {
        backingCall.enqueue(object : Callback<R> {
            // Callbacks receive this wrapper rather than the backing call, so the caller sees the
            // Call<T> it enqueued.
            override fun onResponse(call: Call<R>, response: Response<R>) {
                if (response.isSuccessful) {
                    // The callback gets a new response built from the body alone, so the original
                    // status code and headers are not carried over.
                    errorProcessor.onRequest(call.requestUrl(), call.requestMethod())
                    // note - unsafe transition in terms of types, the raw response body is passed on as is

                    @Suppress("UNCHECKED_CAST")
                    with(response.body() as T) { Response.success(this) }
                        .also { callback.onResponse(this@ErrorHandlingCall, it) }
                } else {
                    // Non-2xx responses become failures here, so callers never see an error
                    // response through onResponse.
                    val error = HttpException(response)
                    errorProcessor.processError(error, call.requestUrl(), call.requestMethod())
                        .also { callback.onFailure(this@ErrorHandlingCall, it) }
                }
            }

            override fun onFailure(call: Call<R>, throwable: Throwable) {
                errorProcessor.processError(throwable, call.requestUrl(), call.requestMethod())
                    .also { callback.onFailure(this@ErrorHandlingCall, it) }
            }
        })
    }

    private fun Call<R>.requestMethod(): String {
        return request().method
    }

    private fun Call<R>.requestUrl(): String {
        return request().url.toString()
    }

    /**
     * A clone wraps a clone of the backing call and shares the same processor.
     */
    override fun clone(): Call<T> = ErrorHandlingCall<R, T>(
        backingCall = backingCall.clone(),
        errorProcessor = errorProcessor
    )

    override fun isExecuted(): Boolean = backingCall.isExecuted

    /**
     * Callers must use enqueue, because synchronous use always throws.
     */
    override fun execute(): Response<T> =
        throw UnsupportedOperationException("ErrorHandlingCall does not support synchronous execution")

    override fun cancel() {
        backingCall.cancel()
    }

    override fun isCanceled(): Boolean = backingCall.isCanceled

    override fun request(): Request = backingCall.request()

    override fun timeout(): Timeout = backingCall.timeout()
}
