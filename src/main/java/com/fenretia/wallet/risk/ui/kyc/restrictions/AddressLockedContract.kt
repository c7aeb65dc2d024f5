/*
 * Presenter type bound to ComplianceDetailsViewContract. It declares progress and retry toggling,
 * closing, and showing document lists, a single document, or the selected one, which may be null.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.mvp.MvpPresenter
import kyc3.KycDocumentType

interface AddressLockedContract : MvpPresenter<ComplianceDetailsViewContract> {
    fun showProgress()
    fun hideProgress()
    fun showRetry()
    fun hideRetry()
    fun onClose()
    fun showDocuments(docsList: List<KycDocumentType>)
    fun showDocumentList(docsList: List<KycDocumentType>)
    fun showDocument(doc: KycDocumentType)
    fun showSelectedDocument(kycDocumentType: KycDocumentType?)
}
