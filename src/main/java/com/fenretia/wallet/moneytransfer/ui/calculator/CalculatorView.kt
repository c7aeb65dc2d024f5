/*
 * View contract the calculator presenter drives. It renders amounts, fees, the rate, countries,
 * currencies, announcements, delivery and payment method lists, limits and terms. It also switches
 * enabled, visible and loading states. getSenderAmount is the only call declared here that returns
 * a value, so every other call pushes data into the view. showLoading and hideLoading restate
 * members of MoneyTransferView.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import activityresult.DecimalInputFilter
import androidx.annotation.PluralsRes
import app.moneytransfer.base.MoneyTransferView
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.Configuration2
import app.moneytransfer.model.MoneyTransferCountry
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import java.math.BigDecimal
import legal.LegalDisclosure
import ralvilor.RateAlertConfiguration as RateAlertConfiguration2

interface CalculatorView : MoneyTransferView {

    fun showAnnouncements(announcements: List<Announcement>)

    fun hideAnnouncements()

    fun setEnabled(isEnabled: Boolean)

    fun setSendButtonVisible(isVisible: Boolean)

    fun setFeesVisible(isVisible: Boolean)

    fun setMaxLines(maxLines: Int)

    /**
     * Ids come as a Set, so a repeated id reaches the view only once.
     */
    fun markAnnouncementsRead(announcementIds: Set<String>)

    fun showAmounts(senderAmount: BigDecimal, recipientAmount: BigDecimal)

    /**
     * Reads the current amount back from the view, as a BigDecimal rather than text.
     */
    fun getSenderAmount(): BigDecimal

    fun showFeeTotal(feeTotalToPay: String)

    fun clearFocus()

    override fun hideLoading()

    fun resetForm()

    fun hideFeeTotal()

    fun showErrorMessage(errorMessage: String)

    fun showConfiguration(configuration: Configuration2)

    fun openAgreement(agreementUrl: LegalDisclosure)

    fun setTermsSupported(isSupported: Boolean)

    fun showRecipientData(moneyTransferData: MoneyTransferData)

    /**
     * timeUnit must be a plurals resource id, and amount is the count that selects its quantity
     * form.
     */
    fun showTimeLimit(@PluralsRes timeUnit: Int, amount: Int)

    /**
     * Two plurals-id and count pairs, one for the lower bound and one for the upper bound of the
     * limit.
     */
    fun showLimitsMessage(
        @PluralsRes lowerBoundTimeUnit: Int, lowerBoundAmount: Int,
        @PluralsRes upperBoundTimeUnit: Int, upperBoundAmount: Int
    )

    /**
     * previewDirection is the same String parameter taken by showCountry and
     * applyAmountInputFilter.
     */
    fun showPreview(
        previewDirection: String,
        isMaxAmount: Boolean,
        amount: BigDecimal,
        currency: String
    )

    fun showReceiptData(moneyTransferData: MoneyTransferData)

    fun showTransferData(moneyTransferData: MoneyTransferData)

    fun showAnnouncementAction(itemLayoutPosition: Int, announcement: Announcement, requestCode: Int)

    /**
     * Takes the full list plus the chosen entry, whereas showPaymentMethods below takes only the
     * list.
     */
    fun showSelectedPaymentMethods(
        paymentMethods: List<PaymentMethodUiModel>,
        selectedPaymentMethod: PaymentMethodUiModel
    )

    fun showDeliveryMethodSelected(selection: DeliveryMethodUiModel)

    fun showPaymentMethodSelection(selection: PaymentMethodUiModel)

    fun clearAmountInput()

    fun showRateAlert(rateAlertConfiguration: RateAlertConfiguration2)

    fun showDeliveryMethods(
        deliveryMethods: List<DeliveryMethodUiModel>,
        selectedDeliveryMethod: DeliveryMethodUiModel
    )

    fun showPaymentMethods(selectionMethods: List<PaymentMethodUiModel>)

    fun showTransferSummary(moneyTransferData: MoneyTransferData)

    fun showAmountError()

    fun hideAmountError()

    override fun showLoading()

    /**
     * Pairs a DecimalInputFilter with the same previewDirection string used by showPreview and
     * showCountry.
     */
    fun applyAmountInputFilter(previewDirection: String, decimalInputFilter: DecimalInputFilter)

    fun setSenderAmount(defaultYouSendAmount: BigDecimal)

    fun showCountry(
        previewDirection: String,
        country: MoneyTransferCountry,
        countryTranslatedName: String
    )

    fun showSenderCurrency(senderCurrency: String)

    fun showFxRate(fxRate: String)

    fun showSenderCurrencies(senderCurrencies: List<String>)

    /**
     * Takes one delivery model and one payment model, not lists.
     */
    fun showDefaultMethods(
        defaultDeliveryMethod: DeliveryMethodUiModel,
        defaultPaymentMethod: PaymentMethodUiModel
    )

    fun openAnnouncement(announcement: Announcement)
}
