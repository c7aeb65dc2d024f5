/*
 * Decides which screen follows when the user chooses to pay by bank transfer, and returns one of
 * four outcome kinds. execute branches on a nullable flag: true takes the native path, false the
 * web view path, and null defers to the router's presentation mode for BANKWIRE, which can lead to
 * either path or to NoAction. The native path fetches sender fields from the recipient repository,
 * maps them and writes them into the same MoneyTransferData object that the outcome then carries.
 */
package app.kyc.verification

import app.moneytransfer.payments.PaymentMethodRouter as NativeBankDepositEligibilityResolver
import app.p2p.model.PaymentMethodType
import app.p2p.model.PresentationMode
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import moneytransfer.mapper.PaymentFieldMapper as PaymentInstrumentFieldMapper

internal class PayWithBankTransferInteractor(
    private val moneyTransferEligibilityResolver: NativeBankDepositEligibilityResolver,
    private val moneyTransferRecipientRepository: MoneyTransferRecipientRepository,
    private val paymentInstrumentFieldMapper: PaymentInstrumentFieldMapper
) {
    /**
     * The nullable Boolean works as a three-way switch, so null is not treated as false; it means
     * no choice was given and the router decides.
     */
    suspend fun execute(
        isNativeBankDepositEnabled: Boolean?,
        moneyTransferData: MoneyTransferData
    ): PayWithBankTransferOutcome = when (isNativeBankDepositEnabled) {
        true -> resolveForNative(moneyTransferData)
        false -> resolveForWebView(moneyTransferData)
        null -> resolveForPreviewMode(moneyTransferData)
    }

    private suspend fun resolveForNative(
        moneyTransferData: MoneyTransferData
    ): PayWithBankTransferOutcome {
        // The five lookup keys come from the transfer data, and only the operator is read through
        // getOptionalString.
        val senderAndRecipientListData = moneyTransferRecipientRepository.getRecipientsWithSenderFields(
            recipientCountry = moneyTransferData.getString("recipientCountry"),
            recipientCurrency = moneyTransferData.getString("recipientCurrency"),
            deliveryType = moneyTransferData.getString("deliveryMethodType"),
            paymentOption = moneyTransferData.getString("paymentOptionType"),
            operatorName = moneyTransferData.getOptionalString("remittanceOperator")
        )
        val mappedSenderFields = senderAndRecipientListData.senderFields.map(paymentInstrumentFieldMapper::mapField)

        // The mapped fields are written before the branch, so both OpenSummary and
        // OpenSenderDetails carry data that already holds them.
        moneyTransferData.setSenderFields(mappedSenderFields)

        // Sender details are only asked for when the sender has fields to fill in.
        return if (senderAndRecipientListData.senderFields.isEmpty()) {
            PayWithBankTransferOutcome.OpenSummary(moneyTransferData)
        } else {
            PayWithBankTransferOutcome.OpenSenderDetails(moneyTransferData)
        }
    }

    private fun resolveForWebView(moneyTransferData: MoneyTransferData): PayWithBankTransferOutcome =
        PayWithBankTransferOutcome.Calculator(moneyTransferData)

    // Without an explicit choice, the presentation configured for bank wire decides.
    private suspend fun resolveForPreviewMode(
        moneyTransferData: MoneyTransferData
    ): PayWithBankTransferOutcome = when (moneyTransferEligibilityResolver.routeFor(PaymentMethodType.BANKWIRE)) {
        PresentationMode.NATIVE -> resolveForNative(moneyTransferData)
        PresentationMode.WEB_VIEW -> resolveForWebView(moneyTransferData)
        PresentationMode.NONE -> PayWithBankTransferOutcome.NoAction
    }

    /**
     * Each outcome except NoAction wraps the same MoneyTransferData instance that was passed to
     * execute.
     */
    sealed class PayWithBankTransferOutcome {
        data class OpenSenderDetails(val moneyTransferData: MoneyTransferData) :
            PayWithBankTransferOutcome()

        data class OpenSummary(val moneyTransferData: MoneyTransferData) :
            PayWithBankTransferOutcome()

        data class Calculator(val moneyTransferData: MoneyTransferData) :
            PayWithBankTransferOutcome()

        object NoAction : PayWithBankTransferOutcome()
    }
}
