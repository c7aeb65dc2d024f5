/*
 * Models the outcome of a payment as a sealed hierarchy, so a when over PaymentStatus can cover
 * every case without an else branch. Idle is the only case with no data, and ChallengedWith3ds
 * carries only the ResolutionRequiredException. Every other case carries the transfer's
 * MoneyTransferData, some with an extra reference number, redirection, discount, message or
 * verification requirement. Because the cases are data classes, two instances with equal fields
 * compare equal.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

import app.moneytransfer.payments.ResolutionRequiredException
import app.moneytransfer.model.Discount
import app.moneytransfer.model.Redirection2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

sealed class PaymentStatus {
    /**
     * A singleton object, so every use refers to the same instance and can be matched with is or
     * ==.
     */
    object Idle : PaymentStatus()
    data class Successful(val moneyTransferData: MoneyTransferData, val discount: Discount?) :
        PaymentStatus()

    data class Failed(val moneyTransferData: MoneyTransferData) : PaymentStatus()
    data class ChallengedWithKyc(
        val moneyTransferData: MoneyTransferData,
        val remittanceVerificationRequirement: String?
    ) : PaymentStatus()

    /**
     * Differs from ChallengedWithKyc only by the added nullable referenceNumber.
     */
    data class ChallengedWithKycForBankDeposit(
        val moneyTransferData: MoneyTransferData,
        val remittanceVerificationRequirement: String?,
        val referenceNumber: String?
    ) : PaymentStatus()

    data class ChallengedWithKycForHighRiskTransaction(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class ChallengedWith3ds(val s3dChallenge: ResolutionRequiredException) : PaymentStatus()
    /**
     * Keeps the Throwable next to the transfer data, so both the error and the transfer it
     * concerns reach the handler.
     */
    data class GeneralError(
        val throwable: Throwable,
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class CustomerRedirection(
        val moneyTransferData: MoneyTransferData,
        val redirection: Redirection2?
    ) : PaymentStatus()

    data class PendingPaymentForBankDeposit(
        val moneyTransferData: MoneyTransferData,
        val referenceNumber: String?
    ) : PaymentStatus()

    data class PendingPaymentWithCash(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class PendingScreening(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class AccertifyDenied(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class NotFunded(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    data class DeclinedByCardIssuer(
        val moneyTransferData: MoneyTransferData
    ) : PaymentStatus()

    /**
     * Unlike the nullable strings of the other cases, message is non-null here.
     */
    data class HighRiskTransaction(
        val moneyTransferData: MoneyTransferData,
        val message: String
    ) : PaymentStatus()
}
