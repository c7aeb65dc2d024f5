/*
 * Drives the choice of an address document from the types in a KycStatus. The selector offers the
 * localized names, and a successful search result sets the picked name. Continue maps that name
 * back to its document, which is then either recorded at once or first shown in an info dialog.
 * Each step reaches the view through command objects passed to applyOnView.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.risk.api.search.model.SearchResult as ActivityResult2
import com.fenretia.wallet.base.ui.BasePresenter
import kyc3.KycDocumentType as KycDocument
import kyc3.KycStatus
import app.auth3.ModelProvider as PresenterFacade
import app.kyc.ui2.IxrerexDocumentMapper
import app.ui.help.HelpTextBuilder as AddressDocInfoMapper
import app.ui.help.HelpDocType as AddressDocType

class MultiDocPresenter(
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val addressDocInfoMapper: AddressDocInfoMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<MultiDocView>(presenterFacade), MultiDocPresenterContract {

    private fun presentDocument(document: KycDocument) {
        // An UNKNOWN type is chosen directly; any other type first opens an info dialog with the
        // mapper's text and the document itself.
        when (val docType: AddressDocType = ixrerexDocumentMapper.toIxrerexDocumentType(document.ixrerexDocumentId)) {
            AddressDocType.UNKNOWN -> {
                applyOnView(ShowSelectedDocument(document))
            }
            else -> {
                applyOnView {
                    val addressDocInfo = addressDocInfoMapper.textFor(docType)
                    showInfoDialog(addressDocInfo, document)
                }
            }
        }
    }

    override fun onContinueClicked(
        selectedDocument: String,
        documentRequest: KycStatus
    ) {
        // Matches on localized names built the same way as in onDocTypeSelectorClicked; first
        // throws NoSuchElementException if none matches and takes the earliest on duplicates.
        documentRequest.addressDocumentTypes.first { document ->
            val docInfo = ixrerexDocumentMapper.localizeDocument(document)
            selectedDocument == docInfo.userFriendlyName
        }.run {
            presentDocument(this)
        }
    }

    override fun onDocTypeSearchResult(activityResult: ActivityResult2) {
        when (activityResult) {
            // Cancelled and Failure leave the view as it is.
            ActivityResult2.Cancelled -> {}
            ActivityResult2.Failure -> {}
            is ActivityResult2.Success -> {
                applyOnView(ShowPickedDocument(activityResult))
            }
        }
    }

    override fun onDocTypeSelectorClicked(kycStatus: KycStatus) {
        kycStatus.addressDocumentTypes
            .filter { kycDocument ->
                kycDocument.ixrerexDocumentId.isNotEmpty()
            }
            .map { kycDocument ->
                ixrerexDocumentMapper.localizeDocument(kycDocument).userFriendlyName
            }
            .run {
                if (this.isEmpty()) {
                    applyOnView(ShowNoDocuments)
                } else {
                    applyOnView(ShowDocumentNames(this))
                }
            }
    }

    override fun onInfoDialogCancelled(document: KycDocument?) {
        // A null document throws IllegalArgumentException instead of being ignored.
        document?.run {
            applyOnView(ShowDocumentRecorded(this))
        } ?: throw IllegalArgumentException("Missing KycDocumentType")
    }

    /**
     * A null state (fresh start, nothing saved) leaves the button as it is.
     */
    override fun restoreContinueButtonState(isEnabled: Boolean?) {
        applyOnView {
            isEnabled?.let { setContinueEnabled(it) }
        }
    }
}
