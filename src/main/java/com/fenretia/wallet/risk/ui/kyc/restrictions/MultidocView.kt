/*
 * What the presenter may ask the document-choice screen to do, beyond the progress and error
 * display from ProgressErrorView.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.auth3.ProgressErrorView
import kyc3.KycDocumentType

interface MultidocView : ProgressErrorView {
    fun showMessageDialog(description: String, kycDocumentType: KycDocumentType)
    fun showDocumentTypes(docTypes: List<KycDocumentType>)
    fun onDocumentSelected(selectedDocId: String)
    fun setContinueEnabled(isEnabled: Boolean)
}
