package app.networking.retrofit

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.networking.ErrorProcessor
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Retrofit CallAdapter enabling processing errors related to processed request.
 *
 * Whenever error occurs, adapter passes provided error to [ErrorProcessor].
 *
 *  @property responseType type of response expected from [Call]
 *  @property errorProcessor instance of [ErrorProcessor] supposed to process error
 */
@VisibleForTesting
internal class ErrorHandlingCallAdapter<R, T>(
    private val responseType: Type,
    private val errorProcessor: ErrorProcessor
) : CallAdapter<R, Call<T>> {

    /**
     * Every adapted call is wrapped, so success and failure both pass through the processor.
     */
    override fun adapt(call: Call<R>): Call<T> = ErrorHandlingCall(
        backingCall = call,
        errorProcessor = errorProcessor
    )

    /**
     * Retrofit uses this type to choose the converter for the response body.
     */
    override fun responseType(): Type = responseType
}
