/*
 * View contract for choosing an address document: the presenter pushes document types, the
 * selected id, descriptions, an empty state, type errors and the upload button state.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ProgressErrorView
import kyc3.KycDocumentType

interface KycAddressDocumentsView : ProgressErrorView {

    fun showDocumentDescription(description: String, kycDocumentType: KycDocumentType)

    fun showSelectedDocumentId(selectedDocId: String)

    fun showDocumentTypes(docTypes: List<String>)

    fun showEmptyState()

    fun hideDocumentList()

    fun showDocumentTypeError(docType: String)

    fun setUploadEnabled(isEnabled: Boolean)
}
