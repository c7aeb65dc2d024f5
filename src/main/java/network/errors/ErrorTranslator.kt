/*
 * Converts any failure from a network call into a DataException. translate dispatches by type:
 * HTTP errors go to the inherited mapHttpError with the response's error body, I/O failures map to
 * timeout, SSL or no-connection codes, and Moshi data errors map to a parse code. Every non-HTTP
 * path uses status 0.
 */
package network.errors

import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ErrorTranslator internal constructor(moshi: Moshi) : ErrorMapper<Throwable>(moshi) {

    private fun mapHttpException(exception: HttpException): DataException {
        // OkHttp's string() consumes the body stream, so the body can be read only once per
        // response.
        val errorBody = exception.response()?.errorBody()?.string()
        return mapHttpError(exception.code(), errorBody)
    }

    private fun mapIoException(exception: IOException): DataException =
        when (exception) {
            is SocketTimeoutException -> DataException(ErrorCode.TIMEOUT_ERROR, 0)
            is SSLHandshakeException -> DataException(ErrorCode.SSL_HANDSHAKE_ERROR, 0)
            else -> DataException(ErrorCode.NO_CONNECTION, 0)
        }

    private fun emptyResponseError(): DataException = DataException(ErrorCode.EMPTY_RESPONSE, 0)

    private fun mapParseException(throwable: Throwable?): DataException = DataException(ErrorCode.MOSHI_JSON_PARSE_ERROR, 0, throwable?.message)

    /**
     * EOFException must be tested before IOException, its supertype, or an empty response would be
     * reported as NO_CONNECTION.
     */
    fun translate(throwable: Throwable?): DataException =
        when (throwable) {
            is HttpException -> mapHttpException(throwable)
            is java.io.EOFException -> emptyResponseError()
            is IOException -> mapIoException(throwable)
            is com.squareup.moshi.JsonDataException -> mapParseException(throwable)
            else -> DataException(ErrorCode.UNKNOWN, 0, throwable?.message)
        }
}
