/*
 * Converts a throwable from a Retrofit and Moshi network call into a Throwable the app handles,
 * usually a DataException carrying an ErrorCode. HTTP errors are resolved from their error body in
 * a fixed order. Status 500 comes first. Next the body is parsed as ResponseError, with
 * ResponseErrorBff as the fallback. Then an unidentified error wrapping the raw body is tried, and
 * UNKNOWN is the last resort. Each parsed form is offered to the translator list in order, and the
 * first non-null answer wins. Non-HTTP failures are mapped by their exception type to
 * empty-response, connection, timeout, SSL or JSON-parse codes.
 */
package app.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import app.errors.ErrorCode
import app.networking.errors.ApiErrorDataExceptionMapper
import app.networking.errors.UnauthorizedErrorMapper
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.ResponseError
import com.fenretia.wallet.networking.model.ResponseErrorBff
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class NetworkErrorMapper(
    private val moshi: Moshi,
    errorTranslators: List<ApiErrorHandler<out Throwable>>
) {
    /**
     * The two built-in translators come before the injected ones. An injected translator therefore
     * only sees an error that UnauthorizedErrorMapper and ApiErrorDataExceptionMapper both
     * returned null for.
     */
    private val translators = listOf(UnauthorizedErrorMapper(), ApiErrorDataExceptionMapper(moshi)) + errorTranslators

    private fun translateHttpException(exception: HttpException): Throwable {
        // If there is no response or no error body, no parsing is attempted and the result is
        // UNKNOWN with status 0.
        val errorBody = exception.response()?.errorBody()?.string() ?: return DataException(
            reason = ErrorCode.UNKNOWN,
            statusCode = 0,
            details = null
        )

        return translateErrorBody(exception.code(), errorBody)
    }

    private fun translateIOException(exception: IOException): DataException {
        // JsonEncodingException and SSLHandshakeException are both IOException subtypes, so they
        // are checked before the else branch. Any other IOException is reported as NO_CONNECTION.
        return when (exception) {
            is JsonEncodingException -> DataException(
                reason = ErrorCode.MOSHI_JSON_PARSE_ERROR,
                statusCode = 0,
                details = exception.message
            )

            is SocketTimeoutException -> DataException(
                reason = ErrorCode.TIMEOUT_ERROR,
                statusCode = 0,
                details = null
            )

            is SSLHandshakeException -> DataException(
                reason = ErrorCode.SSL_HANDSHAKE_ERROR,
                statusCode = 0,
                details = null
            )

            else -> DataException(
                reason = ErrorCode.NO_CONNECTION,
                statusCode = 0,
                details = null
            )
        }
    }

    private fun <T> parseBody(classType: Class<T>, errorBody: String): T? {
        return try {
            // An empty body makes Moshi throw EOFException, which becomes null here. Other Moshi
            // exceptions, such as JsonDataException, propagate to the caller.
            moshi.adapter(classType).fromJson(errorBody)
        } catch (ex: EOFException) {
            null
        }
    }

    /**
     * Yields null when the body does not parse as ResponseErrorBff or when no translator claims
     * the resulting BffApiError.
     */
    private fun translateBffError(httpStatus: Int, errorBody: String): Throwable? = parseBody(
        ResponseErrorBff::class.java,
        errorBody
    )?.let { response ->
        translators.firstNotNullOfOrNull { translator ->
                translator.handleApiError(
                    httpStatus,
                    ApiError.BffApiError(
                        errorBody = errorBody,
                        code = response.error.code,
                        message = response.error.message.orEmpty()
                    )
                )
            }
    }

    /**
     * Last translator attempt, given only the raw body because neither structured error format
     * produced a result.
     */
    private fun translateWithTranslators(httpStatus: Int, errorBody: String): Throwable? {
        return translators.firstNotNullOfOrNull { translator ->
            translator.handleApiError(
                httpStatus,
                ApiError.UnidentifiedApiError(errorBody = errorBody)
            )
        }
    }

    private fun translateErrorBody(
        httpStatus: Int,
        errorBody: String
    ): Throwable {
        // A JsonEncodingException thrown anywhere in the chain becomes MOSHI_JSON_PARSE_ERROR with
        // status 0, which drops the real HTTP status.
        return try {
            return translateServerError(httpStatus, errorBody)
                ?: translateWithFallback(httpStatus, errorBody)
                ?: translateWithTranslators(httpStatus, errorBody)
                ?: DataException(reason = ErrorCode.UNKNOWN, statusCode = httpStatus, details = errorBody)
        } catch (_: JsonEncodingException) {
            DataException(reason = ErrorCode.MOSHI_JSON_PARSE_ERROR, statusCode = 0, details = errorBody)
        }
    }

    /**
     * Status 500 is decided before any parsing, so a 500 always yields SERVER_ERROR whatever its
     * body contains.
     */
    private fun translateServerError(httpStatus: Int, errorBody: String): DataException? {
        if (httpStatus == 500) {
            return DataException(reason = ErrorCode.SERVER_ERROR, statusCode = httpStatus, details = errorBody)
        }
        return null
    }

    private fun translateResponseError(
        httpStatus: Int,
        errorBody: String
    ): Throwable? {
        // There is no EOFException handling here; translateWithFallback catches it and switches to
        // the BFF format.
        val response = moshi.adapter(ResponseError::class.java).fromJson(errorBody)

        if (response == null) {
            return null
        }

        return translators.firstNotNullOfOrNull { translator ->
            translator.handleApiError(
                httpStatus,
                ApiError.NonBffApiError(
                    errorBody = errorBody,
                    error = response.error.orEmpty(),
                    code = response.code.orEmpty(),
                    message = response.message.orEmpty(),
                    parameter = response.parameter.orEmpty()
                )
            )
        }
    }

    /**
     * If ResponseError parses but no translator accepts it, the result is null and the BFF format
     * is never tried. A JsonDataException moves on to BFF, and a second JsonDataException gives
     * null. An empty body reaches BFF through the EOFException branch, where parseBody also
     * returns null.
     */
    private fun translateWithFallback(httpStatus: Int, errorBody: String): Throwable? {
        return try {
            translateResponseError(httpStatus, errorBody)
        } catch (_: JsonDataException) {
            try {
                translateBffError(httpStatus, errorBody)
            } catch (_: JsonDataException) {
                null
            }
        } catch (_: EOFException) {
            translateBffError(httpStatus, errorBody)
        }
    }

    /**
     * EOFException is an IOException, so its branch must stay above the IOException branch. A null
     * throwable falls to else and yields UNKNOWN with null details.
     */
    fun translate(throwable: Throwable?): Throwable {
        return when (throwable) {
            is HttpException -> {
                translateHttpException(throwable)
            }

            is EOFException -> {
                DataException(reason = ErrorCode.EMPTY_RESPONSE, statusCode = 0, details = null)
            }

            is IOException -> {
                translateIOException(throwable)
            }

            is JsonDataException -> {
                DataException(reason = ErrorCode.MOSHI_JSON_PARSE_ERROR, statusCode = 0, details = throwable.message)
            }

            else -> {
                DataException(
                    reason = ErrorCode.UNKNOWN,
                    statusCode = 0,
                    details = throwable?.message
                )
            }
        }
    }
}
