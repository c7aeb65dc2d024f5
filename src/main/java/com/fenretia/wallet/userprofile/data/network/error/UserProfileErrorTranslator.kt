package com.fenretia.wallet.userprofile.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

/**
 * Maps the account-closure refusals to UserProfileDataException: money (fiat or crypto) still in
 * the account. Any other error gives null, so the generic handling applies.
 */
internal class UserProfileErrorTranslator : ApiErrorHandler<UserProfileDataException> {

    override fun handleApiError(httpStatus: Int, apiError: ApiError): UserProfileDataException? =
        when (apiError) {
            is ApiError.NonBffApiError -> mapErrorCode(apiError.code, apiError.message)
            is ApiError.BffApiError -> mapErrorCode(apiError.code, apiError.message)
            is ApiError.UnidentifiedApiError -> null
        }

    private fun mapErrorCode(code: String, message: String): UserProfileDataException? = when {
        CLOSE_ACCOUNT_AVAILABLE_BALANCE.equals(code, true) -> UserProfileDataException.AvailableBalance(message)
        CLOSE_ACCOUNT_BALANCE_UNLIQUIDATED.equals(code, true) -> UserProfileDataException.AvailableCryptoBalance(message)
        else -> null
    }

    companion object {
        const val CLOSE_ACCOUNT_AVAILABLE_BALANCE = "CLOSE_ACCOUNT_AVAILABLE_BALANCE"
        const val CLOSE_ACCOUNT_BALANCE_UNLIQUIDATED = "CLOSE_ACCOUNT_BALANCE_UNLIQUIDATED"
    }
}
