/*
 * Lists what the more-options presenter can ask its screen to do: show the option list or dialogs,
 * open other screens, and start flows whose results return through the presenter contract.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.auth3.ProgressErrorView
import app.crypto.favourite.ActionItem
import app.crypto3.TaxIdAction
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import kyc2.KycConfiguration

interface CryptoMoreOptionsView : ProgressErrorView {
    fun showTaxIdAction(taxIdAction: TaxIdAction.SubmitTaxId)
    fun openDashboard()
    fun openRecurringOrders()
    fun openSearch()
    fun openLimitOrders()
    fun launchKyc(kycConfiguration: KycConfiguration)
    fun showOptions(options: List<ActionItem>)
    fun openAlerts(selectedCurrencyId: String?)
    fun openSendMoney(currency: Currency)
    fun showPendingDialog(dialogId: Int)
    fun launchRegulatory(config: RegulatoryActivityInput)
    fun openExchangeCalculator(baseCurrency: String)
    fun launchConsent()
    /**
     * The activity passes dialogId back to the presenter when the dialog's primary button is
     * pressed.
     */
    fun showErrorDialog(title: String, actionText: String, dialogId: Int)
}
