/*
 * Turns an API error from a deposit call into a DepositDataException, or into null when no rule
 * matches. handleApiError branches on the error kind: BFF errors go only through the exact code
 * check, unidentified ones yield null, and non-BFF errors run through a chain of matchers where
 * the first non-null result wins. Most matchers compare the code ignoring case, and some also
 * check the parameter or the message.
 */
package com.fenretia.wallet.deposit.data.network.error

import app.apierror.ApiError
import app.apierror.ApiErrorHandler

class DepositApiErrorMapper : ApiErrorHandler<DepositDataException> {

    /**
     * This is a case-sensitive exact match, unlike the matchers below; for example
     * VERIFICATION_CODE_DOES_NOT_MATCH maps to CardVerifyInvalid, but a lowercase version returns
     * null.
     */
    private fun mapErrorCode(errorCode: String): DepositDataException? = when {
        errorCode == "VERIFICATION_CODE_DOES_NOT_MATCH" -> DepositDataException.CardVerifyInvalid
        errorCode == "FAILED_ATTEMPT_IN_LAST_24_HOURS" -> DepositDataException.CardVerifyFailedAttempts24h
        else -> null
    }

    /**
     * Several branches need a second field: PERMISSION_TO_DEPOSIT matches only when the message is
     * CREDIT_CARD_LIMIT_EXCEEDED, and INVALID_PARAMETER matches only when parameter equals iban or
     * swift, compared case-sensitively. An INVALID_PARAMETER without those parameters falls
     * through to later matchers.
     */
    private fun mapProviderError(apiError: ApiError.NonBffApiError): DepositDataException? = when {
        "TRANSACTION_DECLINED_BY_CARD_ISSUER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.TransactionDeclinedByCardIssuer
        "INSUFFICIENT_FUNDS_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.InsufficientFundsReportedByProvider
        "TRANSACTION_NOT_PERMITTED_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.TransactionNotPermittedReportedByProvider
        "ERROR_IN_COMMUNICATION_WITH_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.ErrorInCommunicationWithProvider
        "GENERAL_ERROR_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.GeneralErrorReportedByProvider
        "PERMISSION_TO_DEPOSIT".equals(
            apiError.code,
            ignoreCase = true
        ) && "CREDIT_CARD_LIMIT_EXCEEDED".equals(
            apiError.message,
            ignoreCase = true
        ) -> DepositDataException.CreditCardLimitExceeded
        "INVALID_PARAMETER".equals(
            apiError.code,
            ignoreCase = true
        ) && apiError.parameter == "iban" -> DepositDataException.InvalidParameterBankAccountIban
        "INVALID_PARAMETER".equals(
            apiError.code,
            ignoreCase = true
        ) && apiError.parameter == "swift" -> DepositDataException.InvalidParameterBankAccountSwift
        "NOT_SUPPORTED_COUNTRY".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.NotSupportedCountry
        "BAD_REQUEST".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.BadRequest
        else -> null
    }

    /**
     * Card and payment-instrument codes, each matched on the code alone, ignoring case.
     */
    private fun mapCardError(apiError: ApiError.NonBffApiError): DepositDataException? = when {
        "RESTRICTED_CARD_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.RestrictedCardReportedByProvider
        "CARD_EXPIRED_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.CardExpiredReportedByProvider
        "PAYMENT_INSTRUMENT_ALREADY_EXISTS".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.PaymentInstrumentAlreadyExists
        "BANK_ACCOUNTS_MAX_NUMBER_EXCEEDED".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.BankAccountsMaxNumberExceeded
        else -> null
    }

    /**
     * The INVALID_PARAMETER branches here compare parameter ignoring case, so BANKCODE also maps
     * to InvalidParameterBankAccountBankCode.
     */
    private fun mapAccountError(apiError: ApiError.NonBffApiError): DepositDataException? = when {
        "INVALID_CREDIT_CARD_OR_BANK_ACCOUNT".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.InvalidCreditCardOrBankAccount
        "INVALID_DATA_REPORTED_BY_PROVIDER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.InvalidDataReportedByProvider
        "INVALID_PHONE_NUMBER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.InvalidPhoneNumber
        "INVALID_PARAMETER".equals(
            apiError.code,
            ignoreCase = true
        ) && "bankCode".equals(
            apiError.parameter,
            ignoreCase = true
        ) -> DepositDataException.InvalidParameterBankAccountBankCode
        "INVALID_PARAMETER".equals(
            apiError.code,
            ignoreCase = true
        ) && "accountNumber".equals(
            apiError.parameter,
            ignoreCase = true
        ) -> DepositDataException.InvalidParameterBankAccountAccountNumber
        else -> null
    }

    /**
     * Catch-all for INVALID_PARAMETER with any parameter; it runs after the parameter-specific
     * branches, so those take precedence.
     */
    private fun mapInvalidParameter(apiError: ApiError.NonBffApiError) = when {
        "INVALID_PARAMETER".equals(
            apiError.code,
            ignoreCase = true
        ) -> DepositDataException.InvalidParameter
        else -> null
    }

    /**
     * Order matters: for code INVALID_PARAMETER with parameter iban, mapProviderError returns
     * InvalidParameterBankAccountIban. With parameter IBAN the provider check fails on case, the
     * card and account matchers return null, and mapInvalidParameter returns InvalidParameter. A
     * PERMISSION_TO_DEPOSIT code with another message matches nothing and ends as null.
     */
    private fun mapApiError(apiError: ApiError.NonBffApiError) =
        mapProviderError(apiError) ?: mapCardError(apiError) ?: mapAccountError(apiError)
        ?: mapInvalidParameter(apiError) ?:
        mapErrorCode(apiError.code)

    /**
     * Returning null means no deposit-specific exception applies; BFF errors are checked only
     * against the two verification codes.
     */
    override fun handleApiError(httpStatus: Int, apiError: ApiError): DepositDataException? =
        when (apiError) {
            is ApiError.BffApiError -> mapErrorCode(apiError.code)
            is ApiError.NonBffApiError -> mapApiError(apiError)
            is ApiError.UnidentifiedApiError -> null
        }
}
