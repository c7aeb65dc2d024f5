/*
 * Maps SCA-related backend errors to ScaDataException objects. handleApiError sends only the
 * NonBffApiError variant on to translateApiError and returns null for the other two variants; the
 * HTTP status plays no part. translateApiError compares the error code against fixed strings,
 * ignoring case, and returns the first match. It returns null when none fits, including when the
 * code is null.
 */
package com.fenretia.wallet.activation.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class ScaErrorTranslator : ApiErrorHandler<ScaDataException> {

    private fun translateApiError(
        apiError: ApiError.NonBffApiError
    ): ScaDataException? =
        when {
            "VERIFICATION_FAILURE".equals(apiError.code, true) -> {
                ScaDataException.VerificationFailure
            }
            "2FA_1000".equals(apiError.code, true) -> {
                ScaDataException.ScaTransactionCannotSubmitAuthAttempt
            }
            "2FA_1001".equals(apiError.code, true) -> {
                ScaDataException.ScaTransactionTooManyAttempts
            }
            "2FA_1002".equals(apiError.code, true) -> {
                ScaDataException.ScaTransactionInvalidEventIdPair
            }
            "2FA_1003".equals(apiError.code, true) -> {
                ScaDataException.ScaTransactionPinDoesNotMatch
            }
            "INCORRECT_WWL_PIN_CODE".equals(apiError.code, true) -> {
                ScaDataException.WwlIncorrectPin
            }
            "TOO_MANY_ATTEMPTS_WWL_PIN_CODE".equals(apiError.code, true) -> {
                ScaDataException.TooManyAttemptsWwlPinCode
            }
            else -> {
                null
            }
        }

    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError
    ): ScaDataException? {
        return when (apiError) {
            is ApiError.NonBffApiError -> translateApiError(apiError)
            is ApiError.BffApiError -> null
            is ApiError.UnidentifiedApiError -> null
        }
    }

    companion object
}
