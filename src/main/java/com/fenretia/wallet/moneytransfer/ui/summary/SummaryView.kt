/*
 * Declares the display operations the summary presenter drives on its screen, extending the shared
 * MoneyTransferView. The presenter pushes amounts and labels as ready strings and passes whole
 * models for recipient, summary, consents and payment data. The view only renders what it is
 * given. Loading, error, empty and progress states are switched through separate calls.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import androidx.annotation.StringRes
import app.moneytransfer.base.MoneyTransferView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import legal.LegalDisclosure
import app.p2p.model.ConsentUiModel
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType

interface SummaryView : MoneyTransferView {
    fun showRecipient(recipient: Recipient)

    fun showSummaryResponse(summaryData: SummaryResponse)

    /**
     * Amounts arrive as strings, so any formatting or currency handling happens before this call.
     */
    fun showTotalAmounts(
        totalAmount: String,
        bonusAmount: String
    )

    fun showDetailRow(displayKey: String, displayValue: String)
    /**
     * Same as showDetailRow but also receives a dial prefix to show with the value.
     */
    fun showDetailWithPrefix(displayKey: String, displayValue: String, dialPrefix: String)

    fun setConfirmEnabled(isEnabled: Boolean)

    fun showGenericError()

    fun hideSummary()

    /**
     * Re-declared from MoneyTransferView so the summary view must implement hiding the loading
     * state itself.
     */
    override fun hideLoading()

    fun showTransferData(moneyTransferData: MoneyTransferData)

    /**
     * The recipient's entered values are passed together with the field definitions and the
     * transfer type.
     */
    fun showRecipientForm(
        recipientData: Map<String, String>, recipientFields: List<PaymentInstrumentField>, recipientType: TransferType
    )

    fun showConsents(consents: List<ConsentUiModel>)

    fun openAgreement(agreementUrl: LegalDisclosure, activityTitle: String)

    fun showPaymentMethod(name: String, @StringRes paymentMethodResId: Int)

    /**
     * defaultValue may be null when the instrument has no preset value.
     */
    fun showPaymentInstrument(paymentInstrument: PaymentInstrumentField, defaultValue: String?)

    fun showBonusAmounts(
        totalAmount: String,
        bonusAmount: String
    )

    fun showSpinner()

    fun showBonusProgress(bonusAmount: String, bonusThreshold: String)


    fun showConsentCheckboxes(consentsUiModelList: List<ConsentUiModel>)


    fun showTransferDetails(moneyTransferData: MoneyTransferData)


    fun showAmountBreakdown(totalAmount: String, bonusAmount: String)


    fun showSummaryLoading()

    fun hideConsents()

    fun showEmptyState()

    fun clearErrors()

    fun setProgressVisible(isVisible: Boolean)
}
