package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ProgressErrorView
import kyc3.KycDocumentType

/**
 * View of the address document choice in [MultiDocFragment], driven by [MultiDocPresenter].
 */
interface MultiDocView : ProgressErrorView {

    fun launchDocTypeSearch(docTypes: List<String>)

    fun showErrorDialog()

    fun showInfoDialog(description: String, kycDocumentType: KycDocumentType)

    fun setContinueEnabled(isEnabled: Boolean)

    fun enableContinueButton()

    fun setDocType(docType: String)

    fun onDocumentChosen(selectedDocId: String)
}
