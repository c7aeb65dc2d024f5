/*
 * Presenter contract for the calculator screen, attached to a CalculatorView through
 * MoneyTransferPresenter2. Its calls fall into three groups: display requests such as countries,
 * configuration and summaries; navigation requests such as help, country selection and closing;
 * and handlers for results that are already parsed. Country results arrive as ActivityResult2,
 * while announcement and send-money results arrive as their own aliased types. Most method and
 * result calls also take the current MoneyTransferData alongside the new input.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.Configuration2
import app.moneytransfer.model.MoneyTransferCountry
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencyResult as SendMoneyActivityResult
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementResult as AnnouncementActivityResult

interface CalculatorNavigator : MoneyTransferPresenter2<CalculatorView> {

    fun showSenderCountries(senderCountries: List<MoneyTransferCountry>)

    fun showConfiguration(configuration: Configuration2?)

    fun setCheckboxChecked(isChecked: Boolean)

    fun showAnnouncement(announcement: Announcement)

    fun trackEvent(event: String)

    fun openSenderCountry()

    fun openHelp()

    fun onAnnouncementClicked(itemLayoutPosition: Int, announcement: Announcement)

    /**
     * ActivityResultParser produces this type, and Success.openSendMoney there reflects the
     * cant-find-country extra.
     */
    fun handleCountryResult(activityResult: ActivityResult2, moneyTransferData: MoneyTransferData)

    fun handleAnnouncementResult(activityResult: AnnouncementActivityResult)

    fun handleSendMoneyResult(activityResult: SendMoneyActivityResult, moneyTransferData: MoneyTransferData)

    /**
     * Delivery and payment methods each have a Changed and a Selected call with identical
     * parameters.
     */
    fun onDeliveryMethodChanged(moneyTransferData: MoneyTransferData, deliveryMethodUiModel: DeliveryMethodUiModel)

    fun onDeliveryMethodSelected(moneyTransferData: MoneyTransferData, deliveryMethodUiModel: DeliveryMethodUiModel)

    fun onPaymentMethodChanged(moneyTransferData: MoneyTransferData, paymentMethodUiModel: PaymentMethodUiModel)

    fun onPaymentMethodSelected(moneyTransferData: MoneyTransferData, paymentMethodUiModel: PaymentMethodUiModel)

    fun showMoneyTransferData(moneyTransferData: MoneyTransferData?)

    fun openNoCountriesMessage()

    fun openCountrySelection()

    fun closeScreen()

    fun showTransferSummary(moneyTransferData: MoneyTransferData)

    fun openTransferSummary(moneyTransferData: MoneyTransferData)

    fun onPayWithClick()

    /**
     * The flag is passed through as is, next to the data.
     */
    fun showTermsAcceptance(moneyTransferData: MoneyTransferData, shouldIncCustomerAcceptTerms: Boolean)

    /**
     * Both arguments are nullable here, unlike showTransferSummary and openTransferSummary, which
     * require data.
     */
    fun showDataWithConfiguration(moneyTransferData: MoneyTransferData?, configuration: Configuration2?)

    fun showTransferDetails(moneyTransferData: MoneyTransferData)
}
