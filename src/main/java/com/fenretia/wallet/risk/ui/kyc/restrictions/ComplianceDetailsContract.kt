/*
 * Declares the events the compliance-details screen reports to its presenter: form results, dialog
 * dismissals, button, icon and back taps, and the screen load.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import activityresult.ResultStatus
import app.mvp.MvpPresenter

interface ComplianceDetailsContract : MvpPresenter<ComplianceDetailsView> {
    fun onComplianceFormResult(result: ResultStatus)
    fun onDialogDismissed(dialogId: Int)
    fun onBackPressed()
    fun onAcknowledgeClicked()
    fun onIconClicked()
    fun onConfirmationPositive()
    fun onScreenLoaded()
}
