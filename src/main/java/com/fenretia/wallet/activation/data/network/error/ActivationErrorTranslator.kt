/*
 * Converts activation API errors into ActivationDataException values using the error code, the
 * offending parameter and, as a fallback, the body parsed with Moshi. handleApiError routes by
 * error kind: BFF errors go straight to body parsing, non-BFF errors first pass through the fixed
 * code checks in mapApiError, and unidentified errors give null. Body parsing first tries the
 * dynamic suppress-account response and falls back to mapErrorCode only when Moshi rejects the
 * shape of the body.
 */
package com.fenretia.wallet.activation.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.activation.api.model.DynamicSuppressAccountErrorResponse
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

class ActivationErrorTranslator(
    private val moshi: Moshi
) : ApiErrorHandler<ActivationDataException> {

    /**
     * A body that parses gives SuppressAccountDynamicError, and a body that Moshi reads as null
     * gives the general variant. A JsonDataException is not caught here and passes up to
     * parseErrorBody.
     */
    private fun parseDynamicSuppressError(errorBody: String): ActivationDataException {
        val dynamicSuppressAccountErrorResponseAdapter =
            moshi.adapter(DynamicSuppressAccountErrorResponse::class.java)
        val dynamicSuppressError = dynamicSuppressAccountErrorResponseAdapter.fromJson(errorBody)
        return dynamicSuppressError?.let {
            ActivationDataException.SuppressAccountDynamicError(dynamicSuppressError)
        } ?: ActivationDataException.SuppressAccountDynamicGeneralError
    }

    private fun mapErrorCode(errorBody: String, errorCode: String?): ActivationDataException? {
        // Matching here is exact and case-sensitive, unlike the code checks in mapApiError, and
        // any other code gives null.
        return when (errorCode) {
            "TOKEN_NOT_FOUND" -> ActivationDataException.TokenNotFoundError(errorBody)
            "RESEND_MAX_COUNT_EXCEEDED" -> ActivationDataException.ResendMaxAccountExceededError(errorBody)
            "PUSH_NOTIFICATIONS_NOT_RESPONDING" -> ActivationDataException.PushNotificationsNotRespondingError(errorBody)
            else -> null
        }
    }

    /**
     * Both the code and the parameter name are compared ignoring case, so the code
     * invalid_parameter with the parameter FIRSTNAME still matches.
     */
    private fun isInvalidFirstName(apiError: ApiError.NonBffApiError): Boolean {
        return (
                "INVALID_PARAMETER".equals(apiError.code, ignoreCase = true) &&
                        "firstName".equals(apiError.parameter, ignoreCase = true)
                )
    }

    private fun isInvalidLastName(apiError: ApiError.NonBffApiError): Boolean {
        return (
                "INVALID_PARAMETER".equals(apiError.code, ignoreCase = true) &&
                        "lastName".equals(apiError.parameter, ignoreCase = true)
                )
    }

    private fun parseErrorBody(
        errorCode: String?,
        errorBody: String
    ) = try {
        // Because this is tried first, the code-based mapping runs only when the body cannot be
        // read as a DynamicSuppressAccountErrorResponse. For example, a TOKEN_NOT_FOUND code with
        // a body that parses yields the dynamic error instead.
        parseDynamicSuppressError(errorBody)
    } catch (e: JsonDataException) {
        mapErrorCode(errorBody, errorCode)
    }

    private fun mapApiError(apiError: ApiError.NonBffApiError): ActivationDataException? {
        // Checks run in order and the first match wins; a code matching none of them falls through
        // to body parsing.
        return when {
            "EMAIL_ALREADY_EXISTS".equals(apiError.code, ignoreCase = true) ->
                ActivationDataException.EmailAlreadyExistsError
            "PASSWORD_SAME_AS_EMAIL".equals(apiError.code, ignoreCase = true) ->
                ActivationDataException.PasswordSameAsEmailError
            "BLACKLIST_PIN".equals(apiError.code, ignoreCase = true) ->
                ActivationDataException.BlacklistPinError
            "MULTIPLE_ACCOUNTS_LOCKED".equals(apiError.code, ignoreCase = true) ->
                ActivationDataException.MultipleAccountsLockedError
            "TOKEN_EXPECTED".equals(apiError.code, ignoreCase = true) ->
                ActivationDataException.TokenExpectedError
            isInvalidFirstName(apiError) ->
                ActivationDataException.InvalidFirstNameError
            isInvalidLastName(apiError) ->
                ActivationDataException.InvalidLastNameError
            else -> {
                parseErrorBody(apiError.code, apiError.errorBody)
            }
        }
    }

    override fun handleApiError(httpStatus: Int, apiError: ApiError): ActivationDataException? {
        return when (apiError) {
            is ApiError.BffApiError -> {
                return parseErrorBody(apiError.code, apiError.errorBody)
            }
            is ApiError.NonBffApiError -> mapApiError(apiError)
            is ApiError.UnidentifiedApiError -> null
        }
    }

    companion object
}
