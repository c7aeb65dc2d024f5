/*
 * Presents a choice among KYC document types. The list is localized before display, and an empty
 * list disables continuing and shows a general error. A confirmed choice either selects the
 * document id directly or opens a message dialog with help text, depending on how the mapper
 * classifies it.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import com.fenretia.wallet.base.ui.BasePresenter
import app.ui.help.HelpDocType
import app.ui.help.HelpTextBuilder
import app.kyc.ui2.IxrerexDocumentMapper
import kyc3.KycDocumentType
import app.auth3.ModelProvider

class DocumentRestrictionsPresenter constructor(
    presenterFacade: ModelProvider,
    private val ixrerexDocumentMapper: IxrerexDocumentMapper,
    private val addressDocInfoMapper: HelpTextBuilder
) : BasePresenter<MultidocView>(presenterFacade),
    MultidocPresenterContract {

    /**
     * A document whose id maps to UNKNOWN is selected at once. Every other type opens
     * showMessageDialog with textFor text and the document itself.
     */
    private fun applyDocumentType(kycDocType: KycDocumentType) {
        val docType = ixrerexDocumentMapper.toIxrerexDocumentType(kycDocType.ixrerexDocumentId)
        when (docType) {
            HelpDocType.UNKNOWN -> applyOnView {
                onDocumentSelected(kycDocType.ixrerexDocumentId)
            }
            else -> applyOnView {
                showMessageDialog(
                    description = addressDocInfoMapper.textFor(docType),
                    kycDocumentType = kycDocType
                )
            }
        }
    }

    override fun setDocumentTypes(docsList: List<KycDocumentType>) {
        val docsListLocalized = docsList.map {
            ixrerexDocumentMapper.localizeDocument(it)
        }
        // Localizing keeps the list size, so an empty input gives the error path. For example,
        // zero documents means continue is disabled and showGeneralError is shown.
        if (docsListLocalized.isNotEmpty()) {
            applyOnView { showDocumentTypes(docsListLocalized) }
        } else {
            applyOnView {
                setContinueEnabled(false)
                showGeneralError()
            }
        }
    }

    override fun showSelectedDocument(kycDocumentType: KycDocumentType?) {
        // A null argument throws IllegalArgumentException before any view call.
        kycDocumentType ?: throw IllegalArgumentException("Missing KycDocumentType")
        applyOnView { onDocumentSelected(kycDocumentType.ixrerexDocumentId) }
    }

    override fun continueWithDocument(kycDocumentType: KycDocumentType) {
        applyDocumentType(kycDocumentType)
    }
}
