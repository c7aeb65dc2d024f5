/*
 * Turns an HTTP status code and raw error body into a DataException. mapHttpError is the entry
 * point, and subclasses may override it. A null body gives UNKNOWN with status 0, and a 500 gives
 * SERVER_ERROR. Any other body is parsed as a ResponseError through the shared Moshi instance,
 * with field-validation errors checked before the known error keys. Any exception thrown while
 * parsing becomes MOSHI_JSON_PARSE_ERROR.
 */
package network.errors

import com.fenretia.wallet.obrovia.network.Error
import com.fenretia.wallet.obrovia.network.ResponseError
import com.fenretia.wallet.obrovia.network.ResponseErrorInvalidFields
import com.squareup.moshi.Moshi
import java.io.EOFException
import java.net.HttpURLConnection

abstract class ErrorMapper<E : Throwable> internal constructor(private val moshi: Moshi) {

    /**
     * Matches the body's error key against the known ErrorCode keys and keeps the raw body as
     * details. An unrecognised key yields UNKNOWN with null details, so the body is not carried in
     * that case.
     */
    private fun mapErrorCode(errorCode: String, code: Int, errorBody: String?): DataException {
        return when (errorCode) {
            ErrorCode.UNIFIED_ONBOARDING_BRAND_UNKNOWN.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_BRAND_UNKNOWN, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_PRODUCT_UNKNOWN.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_PRODUCT_UNKNOWN, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_NOT_ALLOWED.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_NOT_ALLOWED, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_COUNTRY_NOT_SUPPORTED.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_COUNTRY_NOT_SUPPORTED, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_CURRENCY_NOT_SUPPORTED.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_CURRENCY_NOT_SUPPORTED, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_ERROR.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_ERROR, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_ACTION_NOT_SUPPORTED.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_ACTION_NOT_SUPPORTED, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_UNSAFE_PASSWORD.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_UNSAFE_PASSWORD, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_REGISTRATION_PROCESS_NOT_FOUND.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_REGISTRATION_PROCESS_NOT_FOUND, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_CONFLICT.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_CONFLICT, code, errorBody)

            ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_FAILED.key ->
                DataException(ErrorCode.UNIFIED_ONBOARDING_CREATE_CUSTOMER_FAILED, code, errorBody)

            ErrorCode.CAPTCHA_CHALLENGE.key ->
                DataException(ErrorCode.CAPTCHA_CHALLENGE, code, errorBody)

            else -> DataException(ErrorCode.UNKNOWN, code, null)
        }
    }

    /**
     * Returns null unless the error's code equals the FIELD_ERRORS key, which lets
     * parseResponseError fall through to mapErrorCode. The body is parsed a second time as
     * ResponseErrorInvalidFields, and its error field, possibly null, becomes the exception
     * details.
     */
    private fun mapFieldErrors(error: Error, statusCode: Int, errorBody: String?): DataException? {
        if (error.code == ErrorCode.FIELD_ERRORS.key) {
            val fields = parseBody(ResponseErrorInvalidFields::class.java, errorBody)?.error
            return DataException(ErrorCode.FIELD_ERRORS, statusCode, fields)
        }
        return null
    }

    /**
     * Deserialises the body with a Moshi adapter for the given class. An EOFException, such as one
     * raised for an empty body, becomes null; other parse exceptions propagate to the catch in
     * mapHttpError.
     */
    private fun <T> parseBody(classType: Class<T>, errorBody: String?): T? =
        try {
            moshi.adapter(classType).fromJson(errorBody)
        } catch (eofException: EOFException) {
            null
        }

    private fun parseResponseError(code: Int, errorBody: String?): DataException {
        // A body that parses to null falls back to UNKNOWN but, unlike mapErrorCode's fallback,
        // keeps the body as details.
        val responseError = parseBody(ResponseError::class.java, errorBody) ?: return DataException(ErrorCode.UNKNOWN, code, errorBody)
        val error = responseError.getErrorValue()
        val invalidFieldError = mapFieldErrors(error, code, errorBody)
        if (invalidFieldError != null) return invalidFieldError
        return mapErrorCode(error.code, code, errorBody)
    }

    /**
     * The order of checks matters: the null-body test wins even for a 500, so a 500 without a body
     * reports UNKNOWN with status 0 rather than SERVER_ERROR. For example, code 404 with a
     * malformed body reaches parseResponseError, which throws, so the result is
     * MOSHI_JSON_PARSE_ERROR with status 404 and the body as details.
     */
    protected open fun mapHttpError(code: Int, errorBody: String?): DataException =
        when {
            errorBody == null -> DataException(ErrorCode.UNKNOWN, 0)
            code == HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                DataException(ErrorCode.SERVER_ERROR, code, errorBody)
            }
            else -> try {
                parseResponseError(code, errorBody)
            } catch (e: Exception) {
                DataException(ErrorCode.MOSHI_JSON_PARSE_ERROR, code, errorBody)
            }
        }
}
