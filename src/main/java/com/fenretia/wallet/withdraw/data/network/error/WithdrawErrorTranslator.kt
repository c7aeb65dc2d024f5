/*
 * Turns a parsed server error into a WithdrawDataException, or into null when no case matches.
 * handleApiError is the entry point and examines only NonBffApiError, through mapApiError, which
 * matches the error code case-insensitively. For a few codes it passes the error to helpers that
 * also read the message or the parameter. An INVALID_PARAMETER on iban or swift is the one path
 * that parses the raw error body, using the injected Moshi instance.
 */
package com.fenretia.wallet.withdraw.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler
import com.fenretia.wallet.withdraw.data.network.model.AddBankAccountErrorResponse
import com.squareup.moshi.Moshi

class WithdrawErrorTranslator(
    private val moshi: Moshi
) : ApiErrorHandler<WithdrawDataException> {

    /**
     * Returns null for any other parameter, so an INVALID_PARAMETER on, for example, amount yields
     * no exception; the comparison also accepts IBAN or Swift in any case.
     */
    private fun mapInvalidParameter(apiError: ApiError.NonBffApiError): WithdrawDataException? {
        return if ("iban".equals(apiError.parameter, ignoreCase = true) ||
            "swift".equals(apiError.parameter, ignoreCase = true)
        ) {
            // A null parse result or a missing field becomes an empty string below, so
            // InvalidBankAccount is still returned.
            val errorResponse = moshi.adapter(AddBankAccountErrorResponse::class.java)
                .fromJson(apiError.errorBody)

            WithdrawDataException.InvalidBankAccount(errorResponse?.field ?: "")
        } else null
    }

    private fun mapPermissionToPay(apiError: ApiError.NonBffApiError): WithdrawDataException {
        // The PERMISSION_TO_PAY code is split on the message: only this exact text, in any case,
        // gives RecipientCannotReceivePayments, and any other message, including null, gives
        // PermissionToPay.
        return if ("RECIPIENT_CANNOT_RECEIVE_PAYMENTS".equals(apiError.message, ignoreCase = true)) {
            WithdrawDataException.RecipientCannotReceivePayments
        } else {
            WithdrawDataException.PermissionToPay
        }
    }

    private fun mapBadRequest(apiError: ApiError.NonBffApiError): WithdrawDataException? {
        // Only these two exact messages are recognised; any other BAD_REQUEST message maps to
        // null.
        return if ("Account details update needed".equals(apiError.message, ignoreCase = true)) {
            WithdrawDataException.AccountDetailsUpdateNeeded
        } else if ("Personal details update needed".equals(apiError.message, ignoreCase = true)) {
            WithdrawDataException.PersonDetailsUpdateNeeded
        } else null
    }

    private fun isInstrumentAlreadyExists(apiError: ApiError.NonBffApiError): Boolean {
        // Two server codes map to the same exception.
        return "INSTRUMENT_ALREADY_EXISTS".equals(apiError.code, ignoreCase = true) ||
                "PAYMENT_INSTRUMENT_ALREADY_EXISTS".equals(apiError.code, ignoreCase = true)
    }

    /**
     * Branches are tested in order and the first match wins. The METHOD_NOT_SUPPORTED branch also
     * needs the exact message, so a METHOD_NOT_SUPPORTED error with any other message reaches else
     * and returns null.
     */
    private fun mapApiError(apiError: ApiError.NonBffApiError): WithdrawDataException? {
        return when {
            "SWIFT_NOT_MATCH_WITH_IBAN".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.SwiftNotMatchWithIban
            }

            "BLACKLISTED_SWIFT".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.BlacklistedSwift
            }

            "METHOD_NOT_SUPPORTED".equals(apiError.code, ignoreCase = true) &&
                    "InstrumentId is not supported for MobileApp".equals(apiError.message, ignoreCase = true) -> {
                WithdrawDataException.MethodNotSupported
            }

            isInstrumentAlreadyExists(apiError) -> {
                WithdrawDataException.PaymentInstrumentAlreadyExists
            }

            "NOT_SUPPORTED_COUNTRY".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.NotSupportedCountry
            }

            "NOT_ENOUGH_BALANCE".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.NotEnoughBalance
            }

            "PERMISSION_TO_PAY".equals(apiError.code, ignoreCase = true) -> {
                mapPermissionToPay(apiError)
            }

            "INVALID_PARAMETER".equals(apiError.code, ignoreCase = true) -> {
                // This can return null even though the code matched, which leaves the error
                // unmapped.
                mapInvalidParameter(apiError)
            }

            "BAD_REQUEST".equals(apiError.code, ignoreCase = true) -> {
                mapBadRequest(apiError)
            }

            "UNAUTHORIZED_INVALID_ACCESS_TOKEN".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.UnauthorizedInvalidAccessToken
            }

            "NO_PROCESSING_BANK".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.NoProcessingBank
            }

            "TORVIDEX_NOT_ENABLED".equals(apiError.code, ignoreCase = true) -> {
                // The server code is TORVIDEX_NOT_ENABLED, with no underscore between AUTO and
                // DEPOSIT, unlike the trackingName.
                WithdrawDataException.TorviDexNotEnabled
            }

            "PAYEE_BANK_ACCOUNT_NO_MATCH".equals(apiError.code, ignoreCase = true) -> {
                WithdrawDataException.PayeeBankAccountNoMatch
            }

            else -> null
        }
    }

    /**
     * BffApiError and UnidentifiedApiError always give null, and httpStatus is not used, so the
     * result depends only on the code, message, parameter and body.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): WithdrawDataException? {
        return when (apiError) {
            is ApiError.BffApiError -> {
                null
            }

            is ApiError.NonBffApiError -> {
                mapApiError(apiError)
            }

            is ApiError.UnidentifiedApiError -> {
                null
            }
        }
    }

    companion object
}
