/*
 * Lists what the compliance-details presenter can ask its screen to do, on top of the members
 * inherited from ProgressErrorView.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.auth3.ProgressErrorView
import balance.ui.BalanceViewUiModel

interface ComplianceDetailsView : ProgressErrorView {
    /**
     * formName may be null and is handed unchanged to the form launcher.
     */
    fun launchComplianceForm(formName: String?)
    fun showBalances(balanceUiModels: List<BalanceViewUiModel>)
    fun showDefaultMessageDialog()
    fun closeApp()
    fun closeScreen()
    fun showErrorMessage()
    fun showSuccessMessage()
    fun showConfirmationDialog()
    fun navigateToLogin()
}
