package app.networking.errors

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import app.errors.ErrorCode
import com.fenretia.wallet.networking.model.AccountStatus
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.RiskProviderError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.EOFException

/**
 * Second translator of every NetworkErrorMapper: an error whose code is the name of a general
 * [ErrorCode] (MAINTENANCE, INVALID_CLIENT_ID, GENERAL_ERROR, MISSING_PARAMETER, ...) becomes a
 * DataException with that reason; RISK_PROVIDER_ERROR carries the parsed [RiskProviderError] as
 * details. A 401 whose account status is LOCKED or TERMINATED becomes UNAUTHORIZED_ACCOUNT_LOCKED /
 * UNAUTHORIZED_ACCOUNT_TERMINATED. Anything else gives null, so feature translators get their turn.
 */
class ApiErrorDataExceptionMapper(
    private val moshi: Moshi
) : ApiErrorHandler<DataException> {

    private fun <T> fromJsonOrNull(classType: Class<T>, json: String): T? = try {
        moshi.adapter(classType).fromJson(json)
    } catch (e: JsonDataException) {
        null
    } catch (e: JsonEncodingException) {
        null
    } catch (e: EOFException) {
        null
    }

    override fun handleApiError(httpStatus: Int, apiError: ApiError): DataException? {
        if (httpStatus == 401) {
            val accountStatus = fromJsonOrNull(AccountStatus::class.java, apiError.errorBody)
            when {
                accountStatus?.isLocked == true -> ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED
                accountStatus?.isTerminated == true -> ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED
                else -> null
            }?.let { return DataException(reason = it, statusCode = httpStatus, details = apiError.errorBody) }
        }
        // an invalid parameter the server names is left to the feature translators (that field's error)
        if (apiError is ApiError.NonBffApiError && apiError.parameter.isNotEmpty() &&
            ErrorCode.INVALID_PARAMETER.name.equals(apiError.code, ignoreCase = true)) return null
        val code = when (apiError) {
            is ApiError.NonBffApiError -> apiError.code
            is ApiError.BffApiError -> apiError.code
            is ApiError.UnidentifiedApiError -> return null
        }
        val reason = MAPPED_CODES.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: return null
        val details: Any? = if (reason == ErrorCode.RISK_PROVIDER_ERROR) {
            fromJsonOrNull(RiskProviderError::class.java, apiError.errorBody)
        } else {
            apiError.errorBody
        }
        return DataException(reason = reason, statusCode = httpStatus, details = details)
    }

    companion object {
        private val MAPPED_CODES = listOf(
            ErrorCode.GENERAL_ERROR,
            ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED,
            ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED,
            ErrorCode.INVALID_CLIENT_ID,
            ErrorCode.MAINTENANCE,
            ErrorCode.RESILIENCE_OPERATION_NOT_ALLOWED,
            ErrorCode.MISSING_PARAMETER,
            ErrorCode.INVALID_PARAMETER,
            ErrorCode.RISK_PROVIDER_ERROR
        )
    }
}
