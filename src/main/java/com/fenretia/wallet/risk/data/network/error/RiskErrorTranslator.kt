/*
 * Turns API errors into RiskDataException values for the risk data layer. Only a NonBffApiError is
 * examined: handleApiError passes it to toRiskDataException. BffApiError and UnidentifiedApiError
 * yield null, which leaves the error untranslated.
 */
package com.fenretia.wallet.risk.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

/**
 * Class responsible for translating Api errors into Risk-specific errors
 */
class RiskErrorTranslator : ApiErrorHandler<RiskDataException> {

    companion object {
        const val DUPLICATE_ACCOUNT_VERIFICATION = "DUPLICATE_ACCOUNT_VERIFICATION"
        const val SSN_CODE_FIELD_FORMAT = "SSN_CODE_FIELD_FORMAT_MESSAGE"
    }

    override fun handleApiError(httpStatus: Int, apiError: ApiError): RiskDataException? {
        return when (apiError) {
            is ApiError.NonBffApiError -> toRiskDataException(apiError)
            is ApiError.BffApiError -> null
            is ApiError.UnidentifiedApiError -> null
        }
    }

    /**
     * Compares the error code with the two companion constants, ignoring case, so
     * "duplicate_account_verification" also matches. Any other code gives null.
     */
    private fun toRiskDataException(
        apiError: ApiError.NonBffApiError
    ) = when {
        apiError.code.equals(DUPLICATE_ACCOUNT_VERIFICATION, ignoreCase = true) -> {
            RiskDataException.DuplicateAccountVerificationError
        }
        apiError.code.equals(SSN_CODE_FIELD_FORMAT, ignoreCase = true) -> {
            RiskDataException.SsnCodeFieldFormatMessage
        }
        else -> null
    }

}
