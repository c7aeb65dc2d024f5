/*
 * Turns KYC documents into a list for the view and, when one is picked, chooses between showing
 * its plain type or address restriction info. Each view call goes through applyOnView. The
 * document mapper is used twice: once to build the list and once to classify a selection.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import com.fenretia.wallet.base.ui.BasePresenter
import g60.KycDocument
import j20.RestrictionMultidocContract
import j20.RestrictionMultidocView
import app.auth3.ModelProvider as PresenterFacade
import x10.IxrerexDocumentMapper
import z10.AddressDocInfoMapper
import z10.AddressDocType

internal class RestrictionMultidocPresenter(
    presenterFacade: PresenterFacade,
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val addressDocInfoMapper: AddressDocInfoMapper
) : BasePresenter<RestrictionMultidocView>(presenterFacade),
    RestrictionMultidocContract {

    override fun showDocuments(docsList: List<KycDocument>) {
        val docs = docsList.map { item -> ixrerexDocumentMapper.mapDocument(item) }
        // An empty mapped list leaves nothing to show, so the view is told to stop loading
        // instead.
        if (docs.isNotEmpty()) {
            applyOnView { showDocumentList(docs = docs) }
        } else {
            applyOnView {
                setLoading(loading = false)
                hideLoading()
            }
        }
    }

    override fun onDocumentSelected(kycDocumentType: KycDocument) {
        showDocumentTypeResult(doc = kycDocumentType)
    }

    override fun showRestrictionFor(doc: KycDocument?) {
        // A null document throws IllegalArgumentException; a non-null one shows only its type,
        // with no restriction lookup.
        doc?.let {
            applyOnView { showDocumentType(documentType = doc.type) }
        } ?: throw IllegalArgumentException("Missing KycDocumentType")
    }

    private fun showDocumentTypeResult(doc: KycDocument) {
        // Only an UNKNOWN address type shows the raw type; any other type gets its restriction
        // info from addressDocInfoMapper, passed with the document.
        when (val type = ixrerexDocumentMapper.mapToAddressDocType(doc.type)) {
            AddressDocType.UNKNOWN -> applyOnView { showDocumentType(doc.type) }
            else -> applyOnView { showRestriction(restrictionInfo = addressDocInfoMapper.toInfo(type), doc = doc) }
        }
    }
}
