/*
 * Turns any throwable from a network call into a DataException that carries a NetworkErrorType, a
 * status code and optional details. translate first chooses a branch by exception type. HTTP
 * errors then branch on their status code, and other IO errors branch on their subclass.
 */
package app.failure

import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

internal class HttpErrorTranslator {

    fun translate(throwable: Throwable?): DataException {
        // Order matters here: EOFException is an IOException, so it must be tested before the
        // IOException branch or it would be reported as NO_CONNECTION. A null throwable falls
        // through to else with null details.
        return when (throwable) {
            is HttpException -> throwable.fromHttpException()
            is EOFException -> emptyResponseError()
            is IOException -> throwable.fromIOException()
            else -> DataException(NetworkErrorType.UNKNOWN, 0, throwable?.message)
        }
    }

    private fun HttpException.fromHttpException(): DataException {
        // This reads the error body out as a string. If there is no error body, the result is
        // UNKNOWN with status 0, whatever the HTTP code.
        val errorDetails = response()?.errorBody()?.string()
        val statusCode = code()

        return when {
            errorDetails == null -> DataException(NetworkErrorType.UNKNOWN, 0, null)
            // Only 400, 500 and 401 keep their code and body. For example, a 404 that has a body
            // becomes UNKNOWN with status 0 and null details.
            statusCode == 400 -> DataException(NetworkErrorType.BAD_REQUEST, statusCode, errorDetails)
            statusCode == 500 -> DataException(NetworkErrorType.SERVER_ERROR, statusCode, errorDetails)
            statusCode == 401 -> DataException(NetworkErrorType.UNAUTHORIZED, statusCode, errorDetails)
            else -> DataException(NetworkErrorType.UNKNOWN, 0, null)
        }
    }

    private fun IOException.fromIOException(): DataException = when (this) {
        is SocketTimeoutException -> DataException(NetworkErrorType.TIMEOUT_ERROR, 0, null)
        is SSLHandshakeException -> DataException(NetworkErrorType.SSL_HANDSHAKE_ERROR, 0, null)
        else -> DataException(NetworkErrorType.NO_CONNECTION, 0, null)
    }

    private fun emptyResponseError(): DataException = DataException(reason = NetworkErrorType.EMPTY_RESPONSE, 0, null)
}
