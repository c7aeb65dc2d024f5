package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import app.auth3.ProgressErrorView
import kyc2.KycConfiguration
import kyc2.KycRequirement
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import app.crypto3.TaxIdAction

interface RecurringOrdersView : ProgressErrorView {

    override fun showLoading()

    fun setVisible(isVisible: Boolean)

    /**
     * Takes only the SubmitTaxId case of TaxIdAction, not any TaxIdAction.
     */
    fun showSubmitTaxId(submitTaxIdAction: TaxIdAction.SubmitTaxId)

    fun showEmptyState()

    fun showCurrency(selectedCurrencyId: String?)

    fun showInput(input: RegulatoryActivityInput)

    fun showKycNeeded()

    fun showReserve(reserve: SolsaTiaUiModel)

    /**
     * Opening KYC needs both the configuration and the requirement to start from.
     */
    fun openKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement)

    fun showOrders(cryptoRecurringOrders: List<SolsaTiaUiModel>)
}
