/*
 * Turns a payment status reported for a money transfer into the TransferFlowState the transfer
 * flow should show next. execute first loads the stored recipient by the recipientId in the
 * transfer data and builds its display name with nickname, then dispatches on PaymentStatus.
 * Several statuses also depend on the paymentOptionType string parsed into PaymentMethodType.
 * Verification-pending cases read the required verification from session storage and ask the
 * verification helper, and card declines consult the bank wire router. Missing recipient data and
 * status and method pairs the flow does not allow end in an exception rather than a state.
 */
package app.kyc.verification

import activityresult.CurrencyFormatter
import app.moneytransfer.payments.PaymentMethodRouter as NativeBankDepositEligibilityResolver
import app.p2p.model.PaymentMethodType
import app.p2p.model.PresentationMode
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.ui.VerificationStateResolver as KYCHelper
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import session.SessionStorage
import legal.LegalDisclosure
import legal.PaysafecashDocumentType
import moneytransfer.recipients.getDisplayNameWithNickname
import app.resources4.ResourceIds
import java.math.BigDecimal

class ResolvePaymentStatusInteractor(
    private val recipientRepository: MoneyTransferRecipientRepository,
    private val moneyTransferKycHelper: KYCHelper,
    private val moneyTransferEligibilityResolver: NativeBankDepositEligibilityResolver,
    private val sessionStorage: SessionStorage
) {
    suspend fun execute(
        moneyTransferData: MoneyTransferData,
        status: PaymentStatus
    ): TransferFlowState {
        // The recipient is loaded before the status is looked at, so even statuses whose state
        // ignores the name, such as CANCELED, fail when the recipient id is missing.
        val recipient = getRecipient(moneyTransferData)
        val recipientName = recipient.getDisplayNameWithNickname()
        return resolveStatus(status, recipientName, moneyTransferData)
    }

    private suspend fun getRecipient(
        data: MoneyTransferData
    ): Recipient {
        // If the map has no recipientId, the let block is skipped and error() throws
        // IllegalStateException with the message below.
        val recipientId = data.getRecipientData()["recipientId"]

        return recipientId?.let {
            recipientRepository.getStoredRecipient(
                recipientId = it,
                recipientCountry = data.getString("recipientCountry"),
                recipientCurrency = data.getString("recipientCurrency"),
                deliveryType = data.getString("deliveryMethodType"),
                paymentOption = data.getString("paymentOptionType"),
                operatorName = data.getOptionalString("remittanceOperator")
            )
        } ?: error("Missing recipient data!")
    }

    /**
     * valueOf needs the exact constant name: a paymentOptionType of "BANKWIRE" maps directly,
     * while any other spelling throws IllegalArgumentException.
     */
    private fun resolvePaymentMethod(
        data: MoneyTransferData
    ): PaymentMethodType =
        data.getString("paymentOptionType")
            .let { PaymentMethodType.valueOf(it) }

    /**
     * Only PAYSAFECASH and BANKWIRE can be awaiting payment here; the first gets an agreement
     * holding the payment-points disclosure, the second counts as already accepted.
     */
    private fun awaitingPaymentState(
        data: MoneyTransferData
    ): TransferFlowState =
        when (resolvePaymentMethod(data)) {
            PaymentMethodType.PAYSAFECASH -> TransferFlowState.Agreement.Paysafecash(
                agreementUrl = LegalDisclosure.PaysafecashDisclosure(
                    type = PaysafecashDocumentType.PAYMENT_POINTS
                )
            )
            PaymentMethodType.BANKWIRE -> TransferFlowState.Agreement.Accepted
            else -> throw IllegalStateException(
                "Awaiting payment status resolved for not allowed payment method!"
            )
        }

    /**
     * Every method except BANKWIRE yields a state, and because this when lists all constants
     * without an else, a new PaymentMethodType constant will not compile until it is handled here.
     */
    private fun declinedByCardIssuerState(
        data: MoneyTransferData
    ): TransferFlowState =
        when (resolvePaymentMethod(data)) {
            PaymentMethodType.PAYSAFECASH -> TransferFlowState.BankDepositState.Redirection2(
                description = ResourceIds.paysafecashDeclinedByCardIssuer
            )
            PaymentMethodType.BANKWIRE -> throw IllegalStateException(
                "Declined by card issuer should not happened for Bankwire transfer!"
            )
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.DEBIT_CARD -> resolveBankWireAction(data)
            PaymentMethodType.ACH,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.SOFORT -> TransferFlowState.BankDepositState.Redirection2(
                description = ResourceIds.bankDeclinedByCardIssuer
            )
        }

    // A declined card payment is offered a bank deposit instead, if bank wire is available.
    private fun resolveBankWireAction(data: MoneyTransferData): TransferFlowState {
        // Bank wire must be among the stored pay-with methods before the router is asked; for
        // example, a list holding only CREDIT_CARD and DEBIT_CARD yields BankDepositUnavailable
        // without a routing call.
        val isBankWireOption = data.getPayWithMethods().any { paymentMethodFields ->
            paymentMethodFields.type == PaymentMethodType.BANKWIRE
        }

        if (!isBankWireOption) {
            return TransferFlowState.BankDepositState.BankDepositUnavailable
        }

        // NATIVE becomes isNativeBankDepositEnabled = true and WEB_VIEW becomes false, while NONE
        // gives the same unavailable state as a missing bank wire option.
        return when (moneyTransferEligibilityResolver.routeFor(PaymentMethodType.BANKWIRE)) {
            PresentationMode.NATIVE -> TransferFlowState.BankDepositState.BankDeposit(
                isNativeBankDepositEnabled = true
            )
            PresentationMode.WEB_VIEW -> TransferFlowState.BankDepositState.BankDeposit(
                isNativeBankDepositEnabled = false
            )
            PresentationMode.NONE -> TransferFlowState.BankDepositState.BankDepositUnavailable
        }
    }

    private fun verificationPendingState(
        recipientName: String,
        data: MoneyTransferData
    ): TransferFlowState {
        val paymentMethod = resolvePaymentMethod(data)
        // The navigation target may be null, and its null value is passed as is to
        // RequiredRemittanceVerification.fromString.
        val requiredRemittanceVerification =
            RequiredRemittanceVerification.fromString(
                sessionStorage.navigationTarget?.requiredRemittanceVerification
            )
        // The helper's answer chooses between failures that carry the verification and failures
        // that do not.
        val requiresVerification = moneyTransferKycHelper.requiresVerification(requiredRemittanceVerification)

        return if (requiresVerification) {
            resolveRemittanceFailure(paymentMethod, recipientName, requiredRemittanceVerification)
        } else {
            resolveRemittanceFailureWithoutVerification(paymentMethod, recipientName)
        }
    }

    private fun highRiskVerificationState(
        data: MoneyTransferData,
        recipientName: String
    ): TransferFlowState {
        // A missing currency becomes an empty string and a missing amount becomes zero, so the
        // high-risk state still gets a formatted amount instead of failing.
        val senderCurrency = data.getOptionalString("senderCurrency").orEmpty()
        val senderAmount = data.getDecimalParam("senderAmount") ?: BigDecimal.ZERO
        val formattedSenderAmount = CurrencyFormatter.formatCurrency(senderAmount, senderCurrency)

        return TransferFlowState.RemittanceFailure.HighRiskTransaction(
            formattedAmount = formattedSenderAmount,
            recipientName = recipientName
        )
    }

    /**
     * Without a required verification, PAYSAFECASH is blocked outright while every other method
     * gets an actionless failure naming the recipient.
     */
    private fun resolveRemittanceFailureWithoutVerification(
        paymentMethod: PaymentMethodType,
        recipientName: String
    ): TransferFlowState = when (paymentMethod) {
        PaymentMethodType.PAYSAFECASH -> TransferFlowState.RemittanceFailure.Blocked

        PaymentMethodType.BANKWIRE,
        PaymentMethodType.CREDIT_CARD,
        PaymentMethodType.DEBIT_CARD,
        PaymentMethodType.ACH,
        PaymentMethodType.INSTANT_BANK_TRANSFER,
        PaymentMethodType.SOFORT -> TransferFlowState.RemittanceFailure.Actionless(recipientName)
    }

    /**
     * Each method group carries the verification, but only the General case also carries the
     * recipient name.
     */
    private fun resolveRemittanceFailure(
        paymentMethod: PaymentMethodType,
        recipientName: String,
        verification: RequiredRemittanceVerification
    ): TransferFlowState = when (paymentMethod) {
        PaymentMethodType.PAYSAFECASH -> TransferFlowState.RemittanceFailure.PaysafecashVerification(verification)

        PaymentMethodType.BANKWIRE -> TransferFlowState.RemittanceFailure.Bankwire(verification)

        PaymentMethodType.CREDIT_CARD,
        PaymentMethodType.DEBIT_CARD,
        PaymentMethodType.ACH,
        PaymentMethodType.INSTANT_BANK_TRANSFER,
        PaymentMethodType.SOFORT -> TransferFlowState.RemittanceFailure.General(recipientName, verification)
    }

    /**
     * Only SUCCESSFUL, the two verification-pending statuses, AWAITING_PAYMENT and
     * DECLINED_BY_CARD_ISSUER read the transfer data or the recipient name; the rest map to fixed
     * states.
     */
    private fun resolveStatus(
        status: PaymentStatus,
        recipientName: String,
        data: MoneyTransferData
    ): TransferFlowState = when (status) {
        PaymentStatus.SUCCESSFUL -> TransferFlowState.Success(recipientName)

        PaymentStatus.VERIFICATION_PENDING -> {
            verificationPendingState(recipientName, data)
        }

        PaymentStatus.VERIFICATION_PENDING_HIGH_RISK -> {
            highRiskVerificationState(data, recipientName)
        }

        PaymentStatus.ACCERTIFY_DENY -> TransferFlowState.Pending.Failed
        PaymentStatus.DECLINED -> TransferFlowState.Pending.TransferFailed
        PaymentStatus.CANCELED -> TransferFlowState.Unavailable
        PaymentStatus.PENDING -> TransferFlowState.Idle
        PaymentStatus.NOT_FUNDED -> TransferFlowState.Pending.Retry
        PaymentStatus.AWAITING_PAYMENT -> awaitingPaymentState(data)
        PaymentStatus.DECLINED_BY_CARD_ISSUER -> declinedByCardIssuerState(data)
    }

    /**
     * Every constant is handled in resolveStatus, and adding one requires a new branch there
     * because that when has no else.
     */
    enum class PaymentStatus {
        SUCCESSFUL,
        VERIFICATION_PENDING,
        VERIFICATION_PENDING_HIGH_RISK,
        PENDING,
        DECLINED,
        ACCERTIFY_DENY,
        NOT_FUNDED,
        CANCELED,
        AWAITING_PAYMENT,
        DECLINED_BY_CARD_ISSUER
    }
}
