/*
 * View contract for the address step: it receives search results, shows a nullable document type,
 * the selected document with its KYC status, and a nullable continue state.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import kyc3.KycDocumentType
import kyc3.KycStatus

interface KycAddressView : ProgressErrorView {
    fun onActivityResult(activityResult: SearchResult)

    fun showDocumentType(kycDocumentType: KycDocumentType?)

    fun showSelectedDocument(selectedDocName: String, kycStatus: KycStatus)

    fun setContinueEnabled(isEnabled: Boolean?)

    fun showKycStatus(kycStatus: KycStatus)
}
