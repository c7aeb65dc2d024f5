/*
 * View contract for the recurring orders list screen, on top of ProgressErrorView. It shows the
 * order list or an empty state and opens order details or order creation. It also starts the tax
 * ID, consent, regulatory, KYC pending and TaldaVik flows that the presenter selects.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import app.auth3.ProgressErrorView
import kyc2.KycConfiguration
import kyc2.KycRequirement
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import app.crypto3.TaxIdAction

interface RecurringOrdersView : ProgressErrorView {

    override fun showLoading()

    /**
     * Accepts only the SubmitTaxId case of TaxIdAction, so callers must already hold that subtype.
     */
    fun startTaxIdFlow(submitTaxIdAction: TaxIdAction.SubmitTaxId)

    fun startConsentFlow()

    fun showEmptyState(isVisible: Boolean)

    /**
     * Null is allowed, matching the optional currency that the presenter contract passes around.
     */
    fun openCreateSolsaTia(selectedCurrencyId: String?)

    fun startRegulatoryFlow(input: RegulatoryActivityInput)

    fun showKycPending()

    fun showRecurringOrdersInfo()

    fun openSolsaTiaDetails(reserve: SolsaTiaUiModel)

    fun startTaldaVik(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)

    fun setRecurringOrders(cryptoRecurringOrders: List<SolsaTiaUiModel>)
}
