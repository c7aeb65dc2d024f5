/*
 * Defines what a compliance restriction screen view must show on top of ProgressErrorView:
 * loading, balances, KYC document choices and details, and logout outcomes.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.auth3.ProgressErrorView
import balance.ui.BalanceViewUiModel
import kyc3.KycDocumentType

interface ComplianceDetailsViewContract : ProgressErrorView {
    /**
     * Restated from ProgressErrorView without changing its signature.
     */
    override fun showLoading()
    fun showDocumentDialog(description: String, kycDocumentType: KycDocumentType)
    override fun hideLoading()
    fun showBalances(balanceUiModels: List<BalanceViewUiModel>)
    fun showDocumentOptions(doc: KycDocumentType)
    fun onDocumentSelected(selectedDocId: String)
    fun showDocumentDetails(doc: KycDocumentType)
    fun onLogout()
    fun onLogoutSuccess()
}
