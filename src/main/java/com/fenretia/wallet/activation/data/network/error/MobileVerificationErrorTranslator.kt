/*
 * Turns backend error responses from mobile-number verification calls into
 * MobileVerificationDataException values. handleApiError passes only the NonBffApiError variant on
 * to translateApiError. That method matches the error code, and in one case the message too,
 * ignoring letter case. Every other variant, every unmatched code and a null code yield null.
 */
package com.fenretia.wallet.activation.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class MobileVerificationErrorTranslator : ApiErrorHandler<MobileVerificationDataException> {

    private fun translateApiError(
        apiError: ApiError.NonBffApiError
    ): MobileVerificationDataException? =
        when {
            "MOBILE_NUMBER_ALREADY_EXISTS".equals(apiError.code, true) -> {
                MobileVerificationDataException.MobileNumberAlreadyExistsError
            }
            "VERIFICATION_CODE_ISSUE_FAILURE".equals(apiError.code, true) -> {
                MobileVerificationDataException.VerificationCodeIssueFailureError
            }
            "INVALID_PARAMETER".equals(apiError.code, true) &&
                    "mobileNumber is invalid.".equals(apiError.message, true) -> {
                MobileVerificationDataException.InvalidMobileNumberError
            }
            else -> {
                null
            }
        }

    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError
    ): MobileVerificationDataException? {
        return when (apiError) {
            is ApiError.NonBffApiError -> translateApiError(apiError)
            is ApiError.BffApiError -> null
            is ApiError.UnidentifiedApiError -> null
        }
    }

    companion object
}
