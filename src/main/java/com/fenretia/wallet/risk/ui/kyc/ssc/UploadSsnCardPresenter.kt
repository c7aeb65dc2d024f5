/*
 * Presenter for the SSC upload screen, built on the shared documents presenter. onSscSelected asks
 * the view for the form of document type "SSC", and onDocumentsSubmitted shows the pending dialog.
 * This class adds nothing when the Ixrerex flow is cancelled.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsPresenter
import userprofile.UserProfileSharedApi
import session.SessionStorage

internal class UploadSsnCardPresenter(
    kycRepository: KycRepository,
    sessionStorage: SessionStorage,
    userProfileSharedApi: UserProfileSharedApi,
    presenterFacade: ModelProvider
) : BaseIxrerexDocumentsPresenter<UploadSsnCardView>(
    kycRepository,
    sessionStorage,
    userProfileSharedApi,
    presenterFacade
),
    UploadSsnCardPresenterContract {

    companion object {
        @VisibleForTesting
        const val SSC_DOCUMENT_TYPE = "SSC"
    }

    override fun onIxrerexCancelled() {
        // no callbacks here
    }

    override fun onDocumentsSubmitted() {
        applyOnView { showSubmitDialog() }
    }

    override fun onSscSelected() {
        applyOnView { showDocumentForm(SSC_DOCUMENT_TYPE) }
    }
}
