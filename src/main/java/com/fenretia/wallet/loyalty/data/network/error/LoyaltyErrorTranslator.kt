/*
 * Turns a backend ApiError into a LoyaltyDataException so the loyalty layer can react to a few
 * known failure kinds. handleApiError picks the code string from the error variant: the code field
 * for BffApiError and the error field for NonBffApiError. translateErrorCode then looks that
 * string up in a fixed table. An UnidentifiedApiError, a null code or any unlisted code yields
 * null, and the HTTP status plays no part in the result.
 */
package com.fenretia.wallet.loyalty.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class LoyaltyErrorTranslator : ApiErrorHandler<LoyaltyDataException> {

    /**
     * Null means this translator has no loyalty-specific meaning for the error.
     */
    override fun handleApiError(
        httpStatus: Int,
        apiError: ApiError,
    ): LoyaltyDataException? = when (apiError) {
        is ApiError.BffApiError -> translateStandardError(apiError)
        is ApiError.NonBffApiError -> translateAlternateError(apiError)
        is ApiError.UnidentifiedApiError -> null
    }

    private fun translateStandardError(apiError: ApiError.BffApiError): LoyaltyDataException? =
        translateErrorCode(apiError.code)

    private fun translateAlternateError(
        apiError: ApiError.NonBffApiError,
    ): LoyaltyDataException? =
        translateErrorCode(apiError.error)

    /**
     * Codes are matched exactly and case-sensitively, for example "LC-1121" gives
     * MemberAlreadyRegistered while "lc-1121" or null gives null. Most listed codes collapse into
     * GeneralFailure.
     */
    private fun translateErrorCode(errorCode: String?): LoyaltyDataException? {
        return when (errorCode) {
            ERROR_REALIZATION_FAILED -> LoyaltyDataException.GeneralFailure
            ERROR_INSUFFICIENT_POINTS -> LoyaltyDataException.GeneralFailure
            ERROR_PAYMENT_OPTION_REJECTED -> LoyaltyDataException.RedeemFailure

            ERROR_MISMATCH_CURRENCY -> LoyaltyDataException.GeneralFailure
            ERROR_ENROLLING_VIVA_POINTS_MEMBER -> LoyaltyDataException.GeneralFailure
            ERROR_ENROLLING_ALREADY_ENROLLED_MEMBER -> LoyaltyDataException.MemberAlreadyRegistered
            ERROR_REDEMPTION_SUBMIT_FAILED -> LoyaltyDataException.GeneralFailure
            ERROR_GET_REWARDS_FAILED -> LoyaltyDataException.GeneralFailure
            ERROR_INVALID_AMOUNT -> LoyaltyDataException.GeneralFailure
            ERROR_RETRIEVE_ERROR_DETAILS_FAILED -> LoyaltyDataException.GeneralFailure
            ERROR_RETRIEVE_PROMOTIONS_FAILED -> LoyaltyDataException.RedeemFailure

            // The LP-1338 code and LC-6666 both map to Maintenance.
            ERROR_ACCOUNT_UNDER_MAINTENANCE -> LoyaltyDataException.Maintenance
            ERROR_SERVICE_UNAVAILABLE -> LoyaltyDataException.Maintenance
            ERROR_INVALID_REDEMPTION_PARAMETERS -> LoyaltyDataException.RedeemFailure
            else -> null
        }
    }

    /**
     * The codes are private, so this class is the only place that knows the raw strings.
     */
    companion object {
        private const val ERROR_MISMATCH_CURRENCY = "LC-1102"
        private const val ERROR_ENROLLING_VIVA_POINTS_MEMBER = "LC-1104"
        private const val ERROR_RETRIEVE_ERROR_DETAILS_FAILED = "LC-1106"
        private const val ERROR_RETRIEVE_PROMOTIONS_FAILED = "LC-1107"
        private const val ERROR_REALIZATION_FAILED = "LC-1108"
        private const val ERROR_INSUFFICIENT_POINTS = "LC-1109"
        private const val ERROR_PAYMENT_OPTION_REJECTED = "LC-1113"
        private const val ERROR_INVALID_AMOUNT = "LC-1120"
        private const val ERROR_ENROLLING_ALREADY_ENROLLED_MEMBER = "LC-1121"
        private const val ERROR_REDEMPTION_SUBMIT_FAILED = "LC-1127"
        private const val ERROR_GET_REWARDS_FAILED = "LC-1128"
        private const val ERROR_SERVICE_UNAVAILABLE = "LC-6666"

        private const val ERROR_ACCOUNT_UNDER_MAINTENANCE = "LP-1338"
        private const val ERROR_INVALID_REDEMPTION_PARAMETERS = "LP-9999"
    }

}
