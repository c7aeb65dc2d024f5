/*
 * Defines a closed set of withdraw failures that can be thrown as Throwable values, each carrying
 * a fixed trackingName string. Every case is a singleton data object except InvalidBankAccount,
 * which also carries the name of the failing field, so callers can match all cases exhaustively
 * with when.
 */
package com.fenretia.wallet.withdraw.data.network.error

import androidx.annotation.Keep

@Keep
sealed class WithdrawDataException(val trackingName: String) : Throwable() {

    data object NotEnoughBalance : WithdrawDataException(trackingName = "NOT_ENOUGH_BALANCE")
    data object BlacklistedSwift : WithdrawDataException(trackingName = "BLACKLISTED_SWIFT")
    data object SwiftNotMatchWithIban : WithdrawDataException(trackingName = "SWIFT_NOT_MATCH_WITH_IBAN")
    data object MethodNotSupported : WithdrawDataException(trackingName = "METHOD_NOT_SUPPORTED")
    data object NotSupportedCountry : WithdrawDataException(trackingName = "NOT_SUPPORTED_COUNTRY")
    data object PaymentInstrumentAlreadyExists : WithdrawDataException(trackingName = "PAYMENT_INSTRUMENT_ALREADY_EXISTS")
    data object PermissionToPay : WithdrawDataException(trackingName = "PERMISSION_TO_PAY")
    data object RecipientCannotReceivePayments : WithdrawDataException(trackingName = "RECIPIENT_CANNOT_RECEIVE_PAYMENTS")
    data object UnauthorizedInvalidAccessToken : WithdrawDataException(trackingName = "UNAUTHORIZED_INVALID_ACCESS_TOKEN")
    data object AccountDetailsUpdateNeeded : WithdrawDataException(trackingName = "ACCOUNT_DETAILS_UPDATE_NEEDED")
    data object PersonDetailsUpdateNeeded : WithdrawDataException(trackingName = "PERSON_DETAILS_UPDATE_NEEDED")
    data object NoProcessingBank : WithdrawDataException(trackingName = "NO_PROCESSING_BANK")
    data object TorviDexNotEnabled : WithdrawDataException(trackingName = "AUTO_DEPOSIT_NOT_ENABLED")
    /**
     * field comes from the parsed error body and is an empty string when the body or its field is
     * missing; equality compares field, unlike the singleton cases.
     */
    data class InvalidBankAccount(val field: String) : WithdrawDataException(trackingName = "INVALID_BANK_ACCOUNT")
    data object PayeeBankAccountNoMatch : WithdrawDataException(trackingName = "PAYEE_BANK_ACCOUNT_NO_MATCH")

}
