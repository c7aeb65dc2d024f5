/*
 * Turns any throwable from a network call into a DataException2 by its type: translate picks a
 * helper for each exception family, and only the HTTP path keeps a status code and body.
 */
package app.error2

import com.squareup.moshi.JsonDataException
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ErrorTranslator {
    private fun parseError(throwable: Throwable?) = DataException2(ErrorReason.MOSHI_JSON_PARSE_ERROR, 0, throwable?.message)

    private fun emptyResponseError() = DataException2(ErrorReason.EMPTY_RESPONSE, 0, null)

    /**
     * Only status 500 or 401 with a readable error body keeps the code and body text; for example
     * a 404, or a 500 with no body, becomes UNKNOWN with code 0 and no details.
     */
    private fun httpError(error: HttpException): DataException2 {
        val errorBody = error.response()?.errorBody()
        return errorBody?.string()?.let {
            when (error.code()) {
                500 -> DataException2(ErrorReason.SERVER_ERROR, error.code(), it)
                401 -> DataException2(ErrorReason.UNAUTHORIZED, error.code(), it)
                else -> DataException2(ErrorReason.UNKNOWN, 0, null)
            }
        } ?: DataException2(ErrorReason.UNKNOWN, 0, null)
    }

    private fun ioError(throwable: IOException) = when (throwable) {
        is SocketTimeoutException ->  DataException2(ErrorReason.TIMEOUT_ERROR, 0, null)
        is SSLHandshakeException -> DataException2(ErrorReason.SSL_HANDSHAKE_ERROR, 0, null)
        else -> DataException2(ErrorReason.NO_CONNECTION, 0, null)
    }

    /**
     * EOFException is a subclass of IOException, so it must be checked first or it would be
     * reported as NO_CONNECTION.
     */
    fun translate(throwable: Throwable?) = when (throwable) {
        is HttpException -> httpError(throwable)
        is EOFException -> emptyResponseError()
        is IOException -> ioError(throwable)
        is JsonDataException -> parseError(throwable)
        else -> DataException2(ErrorReason.UNKNOWN, 0, throwable?.message)
    }
}
