/*
 * Lists every P2P failure the translator can return, as one sealed hierarchy of singletons that
 * carry no data, so callers can match on them exhaustively with when. Because it extends
 * Throwable, any case can be thrown or passed along as a failure value.
 */
package com.fenretia.wallet.p2p.data.error

import androidx.annotation.Keep

/**
 * Keep asks the Android shrinker to retain these classes, so their names and types survive
 * minification.
 */
@Keep
sealed class P2pDataException : Throwable() {

    //REQUEST CASH ERROR
    data object RequestMoneyLinkExpired : P2pDataException()

    //SEND CASH ERRORS
    data object OnlySmtAvailable : P2pDataException()
    data object PermissionToPay : P2pDataException()
    data object RecipientCannotReceivePayments : P2pDataException()
    data object TransferNotAllowed : P2pDataException()
    data object NotEnoughBalance : P2pDataException()
    data object InvalidMobileNumber : P2pDataException()
    data object SendCryptoTransferAmountOverUserLimitCode : P2pDataException()
    data object SendCryptoTransferNotAllowedCode : P2pDataException()
    data object SendCryptoAccountNotFoundForUserCode : P2pDataException()
    data object SendCryptoTheBalanceIsNotSufficientCode : P2pDataException()

    /**
     * Each case from NormalToTest through PaymentMethodNotAvailable matches exactly one
     * NonBffApiError code checked in the translator's business mapper.
     */
    data object NormalToTest : P2pDataException()
    data object TestToNormal : P2pDataException()
    data object NoSuchRecipient : P2pDataException()
    data object DisallowedPayment : P2pDataException()
    data object NoSuchCustomer : P2pDataException()
    data object PaymentMethodNotAvailable : P2pDataException()
    data object TransferToRecipientNotAllowed : P2pDataException()
    data object LockedRequestIdDocuments : P2pDataException()

}
