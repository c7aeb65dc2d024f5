/*
 * Maps a SendDirectResult to a PaymentStatus by its status string. For FAILED, PENDING_KYC and
 * PENDING_PAYMENT, further checks look at statusDetail or at the transfer's "paymentOptionType"
 * param. The class holds no state. mapResult and mapStatus give the same result, and mapError
 * turns a thrown error into Idle or GeneralError. Unlisted status values, and unlisted FAILED
 * details, fall back to Failed.
 */
package app.moneytransfer.payment

import app.moneytransfer.model.SendDirectResult
import app.p2p.model.PaymentMethodType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.common.errors.matches
import com.fenretia.wallet.moneytransfer.ui.common.errors.PersonalDataError
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class SendDirectStatusMapper {

    /**
     * Matches the detail string exactly; any detail other than the three listed gives the plain
     * Failed status.
     */
    private fun mapFailedStatus(
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult
    ): PaymentStatus = when (sendDirectResult.statusDetail) {
        "NOT_FUNDED" -> PaymentStatus.NotFunded(moneyTransferData)
        "TRANSACTION_DECLINED_BY_CARD_ISSUER" -> PaymentStatus.DeclinedByCardIssuer(moneyTransferData)
        "DENY" -> PaymentStatus.AccertifyDenied(moneyTransferData)
        else -> PaymentStatus.Failed(moneyTransferData)
    }

    private fun mapPendingStatus(
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult
    ): PaymentStatus = when {

        // This check comes first, so it wins even for a bank-wire transfer: detail
        // PENDING_KYC_HIGH_RISK_COUNTRY with paymentOptionType BANKWIRE gives
        // ChallengedWithKycForHighRiskTransaction.
        sendDirectResult.statusDetail == "PENDING_KYC_HIGH_RISK_COUNTRY" -> {
            PaymentStatus.ChallengedWithKycForHighRiskTransaction(moneyTransferData)
        }

        moneyTransferData.getParam("paymentOptionType") == PaymentMethodType.BANKWIRE.value -> {
            // Bank-wire transfers keep both the detail and the fundingDepositId, which the
            // bank-deposit challenge needs.
            PaymentStatus.ChallengedWithKycForBankDeposit(
                moneyTransferData,
                sendDirectResult.statusDetail,
                sendDirectResult.fundingDepositId
            )
        }

        else -> {
            // Every other case, whatever the payment option, gets the generic challenge, with the
            // detail passed on as the verification requirement.
            PaymentStatus.ChallengedWithKyc(
                moneyTransferData = moneyTransferData,
                remittanceVerificationRequirement = sendDirectResult.statusDetail
            )
        }
    }

    private fun mapPaymentPending(
        moneyTransferData: MoneyTransferData,
        referenceNumber: String?
    ): PaymentStatus = when (moneyTransferData.getParam("paymentOptionType")) {

        PaymentMethodType.PAYSAFECASH.value -> PaymentStatus.PendingPaymentWithCash(moneyTransferData)

        // referenceNumber is the result's fundingDepositId, passed in by mapStatus.
        PaymentMethodType.BANKWIRE.value -> PaymentStatus.PendingPaymentForBankDeposit(moneyTransferData, referenceNumber)

        else -> PaymentStatus.Failed(moneyTransferData)
    }

    fun mapError(throwable: Throwable, moneyTransferData: MoneyTransferData): PaymentStatus =
        if (throwable.matches(PersonalDataError.DATE_OF_BIRTH_REQUIRED)) {
            PaymentStatus.Idle
        } else {
            PaymentStatus.GeneralError(throwable, moneyTransferData)
        }

    /**
     * Delegates unchanged to mapStatus, so both public entry points give the same status for the
     * same input.
     */
    fun mapResult(
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult
    ): PaymentStatus = mapStatus(moneyTransferData, sendDirectResult)

    /**
     * Matching is exact on the status string. PENDING_REVIEW, SCHEDULED, IN_PROGRESS, PENDING and
     * PROCESSED all count as Successful with the result's discount. CONSENT becomes
     * HighRiskTransaction, with an empty message when warningMessage is null. CUSTOMER_REDIRECT is
     * unlisted here, so called directly it becomes Failed.
     */
    fun mapStatus(
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult
    ): PaymentStatus = when (sendDirectResult.status) {

        "PENDING_REVIEW", "SCHEDULED", "IN_PROGRESS", "PENDING", "PROCESSED" -> PaymentStatus.Successful(
            moneyTransferData,
            sendDirectResult.discount
        )

        "PENDING_KYC" -> mapPendingStatus(moneyTransferData, sendDirectResult)

        "PENDING_PAYMENT" -> mapPaymentPending(moneyTransferData, sendDirectResult.fundingDepositId)

        "PENDING_SCREENING" -> {
            PaymentStatus.PendingScreening(moneyTransferData)
        }

        "CONSENT" -> PaymentStatus.HighRiskTransaction(
            moneyTransferData,
            sendDirectResult.warningMessage.orEmpty()
        )

        "FAILED" -> mapFailedStatus(moneyTransferData, sendDirectResult)

        else -> PaymentStatus.Failed(moneyTransferData)
    }
}
