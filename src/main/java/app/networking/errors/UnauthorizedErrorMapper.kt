package app.networking.errors

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import app.errors.ErrorCode
import com.fenretia.wallet.networking.model.DataException

/**
 * First translator of every NetworkErrorMapper: a 401 whose error names an expired or invalid
 * session (OAuth style "invalid_token", or a code equal to SESSION_EXPIRED / INVALID_REFRESH_TOKEN /
 * UNAUTHORIZED) becomes a DataException with that reason. Any other 401 (wrong credentials, locked
 * account, challenges...) is left to the translators after it.
 */
class UnauthorizedErrorMapper : ApiErrorHandler<DataException> {

    override fun handleApiError(httpStatus: Int, apiError: ApiError): DataException? {
        if (httpStatus != 401) return null
        val names = when (apiError) {
            is ApiError.NonBffApiError -> listOf(apiError.code, apiError.error)
            is ApiError.BffApiError -> listOf(apiError.code)
            is ApiError.UnidentifiedApiError -> return null
        }
        val reason = when {
            names.any { it.equals("invalid_token", ignoreCase = true) } -> ErrorCode.SESSION_EXPIRED
            else -> UNAUTHORIZED_CODES.firstOrNull { code -> names.any { it.equals(code.name, ignoreCase = true) } }
        } ?: return null
        return DataException(reason = reason, statusCode = httpStatus, details = apiError.errorBody)
    }

    companion object {
        private val UNAUTHORIZED_CODES = listOf(
            ErrorCode.SESSION_EXPIRED,
            ErrorCode.INVALID_REFRESH_TOKEN,
            ErrorCode.UNAUTHORIZED
        )
    }
}
