/*
 * Closed set of deposit failures, one stateless object per case, each produced by
 * DepositApiErrorMapper from an API error. Extending Throwable lets a case be thrown or carried as
 * a failure, and the sealed hierarchy lets when match all cases exhaustively; data object gives
 * each case a readable toString.
 */
package com.fenretia.wallet.deposit.data.network.error

import androidx.annotation.Keep

/**
 * Keeps these classes and their names from being removed or renamed by code shrinking.
 */
@Keep
sealed class DepositDataException : Throwable() {

    /**
     * Each case is a single shared instance, so its stack trace is filled in once, when it is
     * first created, not where it is thrown.
     */
    data object InvalidCreditCardOrBankAccount : DepositDataException()
    data object RestrictedCardReportedByProvider : DepositDataException()
    data object PaymentInstrumentAlreadyExists : DepositDataException()
    data object ErrorInCommunicationWithProvider : DepositDataException()
    data object InvalidDataReportedByProvider : DepositDataException()
    data object TransactionDeclinedByCardIssuer : DepositDataException()
    data object InsufficientFundsReportedByProvider : DepositDataException()
    data object GeneralErrorReportedByProvider : DepositDataException()
    data object TransactionNotPermittedReportedByProvider : DepositDataException()
    data object CreditCardLimitExceeded : DepositDataException()
    data object BankAccountsMaxNumberExceeded : DepositDataException()
    data object InvalidParameterBankAccountAccountNumber : DepositDataException()
    data object InvalidParameterBankAccountBankCode : DepositDataException()
    data object InvalidParameterBankAccountIban : DepositDataException()
    data object InvalidParameterBankAccountSwift : DepositDataException()
    data object CardVerifyInvalid : DepositDataException()
    data object CardVerifyFailedAttempts24h : DepositDataException()
    data object NotSupportedCountry : DepositDataException()
    data object InvalidParameter : DepositDataException()
    data object CardExpiredReportedByProvider : DepositDataException()
    data object InvalidPhoneNumber : DepositDataException()
    data object BadRequest : DepositDataException()
}
