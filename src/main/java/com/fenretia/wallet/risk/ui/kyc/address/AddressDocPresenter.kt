/*
 * Drives the address-document step of KYC. It turns the address document types in a KycStatus into
 * localized names for the view, maps the name the user picks back to its type, and then either
 * starts an upload at once or shows help text first. Every result reaches the view only through
 * applyOnView from BasePresenter. The same mapper localizes names in loadDocumentNames and matches
 * them in onDocumentNameSelected, so both must produce identical strings.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ModelProvider as PresenterFacade
import app.kyc.ui2.IxrerexDocumentMapper
import app.ui.help.HelpDocType
import app.ui.help.HelpTextBuilder
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import kyc3.KycDocumentType
import kyc3.KycStatus

internal class AddressDocPresenter(
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val addressDocInfoMapper: HelpTextBuilder,
    presenterFacade: PresenterFacade
) :
    BasePresenter<MultiDocView>(presenterFacade),
    MultiDocPresenter {

    private fun selectDocument(kycDocType: KycDocumentType) {
        // Types that the mapper reports as HelpDocType.UNKNOWN have no help text, so the upload
        // starts at once. Any other type shows its text together with the KycDocumentType, which
        // lets the view start the upload later.
        when (val ixrerexDocType = ixrerexDocumentMapper.toIxrerexDocumentType(kycDocType.ixrerexDocumentId)) {
            HelpDocType.UNKNOWN -> {
                applyOnView {
                    startDocumentUpload(kycDocType.ixrerexDocumentId)
                }
            }

            else -> {
                applyOnView {
                    showDocumentInfo(addressDocInfoMapper.textFor(ixrerexDocType), kycDocType)
                }
            }
        }
    }

    override fun onSearchResult(activityResult: SearchResult) {
        when (activityResult) {
            // Failure and cancellation are ignored and leave the view as it was.
            SearchResult.Failure, SearchResult.Cancelled -> {
            }

            is SearchResult.Success -> applyOnView {
                showSearchResult(activityResult.result.value)
                onSearchResultShown()
            }
        }
    }

    override fun onDocumentNameSelected(selectedDocName: String, kycStatus: KycStatus) {
        // Matching is by localized name, not by list position. If no type matches, first throws
        // NoSuchElementException. If two types share a name, the earlier one wins.
        val selectedDoc = kycStatus.addressDocumentTypes
            .first {
                val localized = ixrerexDocumentMapper.localizeDocument(it)
                selectedDocName == localized.userFriendlyName
            }
        selectDocument(selectedDoc)
    }

    override fun onDocumentTypeSelected(kycDocumentType: KycDocumentType?) {
        kycDocumentType ?: throw IllegalArgumentException("Missing KycDocumentType")
        applyOnView {
            startDocumentUpload(kycDocumentType.ixrerexDocumentId)
        }
    }

    override fun updateActionEnabled(isEnabled: Boolean?) {
        applyOnView {
            isEnabled?.let { setActionEnabled(it) }
        }
    }

    override fun loadDocumentNames(kycStatus: KycStatus) {
        // Types with an empty ixrerexDocumentId are never offered, so list positions do not line up
        // with addressDocumentTypes.
        val docList = kycStatus.addressDocumentTypes.filter {
            it.ixrerexDocumentId.isNotEmpty()
        }.map { ixrerexDocumentMapper.localizeDocument(it).userFriendlyName }
        if (docList.isEmpty()) {
            applyOnView { showNoDocuments() }
        } else {
            applyOnView { showDocumentNames(docList) }
        }
    }
}
