/*
 * Presenter calls for the address document step: restoring the continue button, continuing with a
 * chosen document, opening and answering the document-type search, and handling a cancelled info
 * dialog.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.risk.api.search.model.SearchResult
import kyc3.KycDocumentType
import kyc3.KycStatus

/**
 * Calls [MultiDocFragment] makes on its presenter.
 */
interface MultiDocPresenterContract {

    fun restoreContinueButtonState(isEnabled: Boolean?)

    fun onContinueClicked(selectedDocument: String, documentRequest: KycStatus)

    fun onDocTypeSelectorClicked(documentRequest: KycStatus)

    fun onDocTypeSearchResult(activityResult: SearchResult)

    fun onInfoDialogCancelled(kycDocumentType: KycDocumentType?)
}
