package com.fenretia.wallet.risk.ui.kyc.address

import result.ActivityResult2
import com.fenretia.wallet.base.ui.BasePresenter
import kyc.KycDocument
import kyc.KycStatus
import app.auth3.ModelProvider as PresenterFacade
import ixrerex.IxrerexDocumentMapper
import contract.MultiDocPresenterContract
import contract.MultiDocView
import addressdoc.AddressDocInfoMapper
import addressdoc.AddressDocType

internal class MultiDocPresenter(
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val addressDocInfoMapper: AddressDocInfoMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<MultiDocView>(presenterFacade), MultiDocPresenterContract {

    /**
     * UNKNOWN types show the raw document type; known types show their mapped address document
     * info.
     */
    private fun presentDocument(document: KycDocument) {
        when (val docType: AddressDocType = ixrerexDocumentMapper.mapType(document.getType())) {
            AddressDocType.UNKNOWN -> {
                applyOnView(ShowSelectedDocument(document))
            }
            else -> {
                applyOnView {
                    val addressDocInfo = addressDocInfoMapper.map(docType)
                    showDocumentPicked(addressDocInfo, document)
                }
            }
        }
    }

    override fun onDocumentSelected(
        selectedDocName: String,
        kycStatus: KycStatus
    ) {
        // Matches on the mapped name, so names must be unique. If no document matches, first
        // throws NoSuchElementException.
        kycStatus.getDocuments().first { document ->
            val docInfo = ixrerexDocumentMapper.mapDocument(document)
            selectedDocName == docInfo.getName()
        }.run {
            presentDocument(this)
        }
    }

    override fun onActivityResult(activityResult: ActivityResult2) {
        when (activityResult) {
            // Cancelled and Failed results leave the view unchanged.
            ActivityResult2.Cancelled -> {}
            ActivityResult2.Failed -> {}
            is ActivityResult2.Success -> {
                applyOnView(ShowPickedDocument(activityResult))
            }
        }
    }

    /**
     * Documents with an empty type are dropped before mapping. If none remain, the view shows the
     * empty state instead of an empty list.
     */
    override fun onKycStatusLoaded(kycStatus: KycStatus) {
        kycStatus.getDocuments()
            .filter { kycDocument ->
                kycDocument.getType().isNotEmpty()
            }
            .map { kycDocument ->
                ixrerexDocumentMapper.mapDocument(kycDocument).getName()
            }
            .run {
                if (this.isEmpty()) {
                    applyOnView(ShowNoDocuments)
                } else {
                    applyOnView(ShowDocumentNames(this))
                }
            }
    }

    /**
     * A null document is rejected with IllegalArgumentException rather than ignored.
     */
    override fun onDocumentRecorded(document: KycDocument?) {
        document?.run {
            applyOnView(ShowDocumentRecorded(this))
        } ?: throw IllegalArgumentException("Missing KycDocumentType")
    }
}
