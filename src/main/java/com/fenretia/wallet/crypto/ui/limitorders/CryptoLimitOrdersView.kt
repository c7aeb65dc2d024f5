/*
 * Commands the presenter sends to the limit-orders screen. They toggle the empty state, render
 * orders, open buy and sell order creation, show the confirmation sheet and dialogs, and start the
 * consent, KYC, tax ID and regulatory flows.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import app.crypto2.CryptoTriggerUiModel
import kyc2.KycConfiguration
import kyc2.KycRequirement
import app.auth3.ProgressErrorView
import app.crypto3.TaxIdAction

interface CryptoLimitOrdersView : ProgressErrorView {
    fun setNoOrdersVisible(visible: Boolean)
    fun openSellOrderScreen(selectedCurrencyId: String?, quoteCurrencyId: String?)
    fun openBuyOrderScreen(selectedCurrencyId: String?)
    fun showOrders(cryptoOrders: List<CryptoTriggerUiModel>)
    fun showConfirmationSheet()
    fun showKycPendingDialog()
    fun showDeleteConfirmation(itemId: Long)
    fun openConsentScreen()
    fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)
    fun openTaxIdScreen(submitTaxIdAction: TaxIdAction.SubmitTaxId)
    fun openRegulatoryScreen(regulatoryActivityInput: RegulatoryActivityInput)
    /**
     * Returns nothing; the implementation reports the answer back through onSheetAddedChecked.
     */
    fun checkSheetAdded()
}
