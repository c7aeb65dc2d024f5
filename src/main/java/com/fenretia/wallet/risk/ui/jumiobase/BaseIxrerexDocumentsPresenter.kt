/*
 * Runs the document-scan step of address verification and reports each stage to analytics.
 * showDocumentChoice checks that a document was chosen and asks the view to start the scan.
 * onNfcSupportChecked creates a session through the repository and passes its token and reference
 * to the view to launch the SDK. onIxrerexResult sends the outcome to success handling, to the
 * subclass cancel hook, or to error logging. Subclasses decide what happens after cancellation or
 * submission.
 */
package com.fenretia.wallet.risk.ui.jumiobase

import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.domain.repository.KycRepository
import app.ixrerex.IxrerexSdkResult
import app.kyc.ui2.IxrerexPresenter
import app.kyc.ui2.KycView
import kyc2.KycTrigger
import app.auth3.ModelProvider
import session.SessionStorage
import userprofile.UserProfileSharedApi

/**
 * Presenter responsible for initiating ixrerex scan.
 */
abstract class BaseIxrerexDocumentsPresenter<V>(
    protected val kycRepository: KycRepository,
    protected val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
    presenterFacade: ModelProvider,
) : BasePresenter<V>(presenterFacade), IxrerexPresenter<V> where V : KycView {

    /**
     * Called only when the SDK result says the user cancelled; no analytics event is tracked here
     * for that case.
     */
    protected abstract fun onIxrerexCancelled()
    /**
     * Called inside the success coroutine after the repository stores the scan reference and
     * progress is hidden.
     */
    protected abstract fun onDocumentsSubmitted()

    /**
     * Progress stays visible until the repository call returns, and only then does the subclass
     * hook run.
     */
    private fun handleIxrerexKyxSuccess(scanReference: String) {
        analyticsTracker.trackEvent("scan_documents_success")
        applyOnView { showProgress() }
        launchCoroutine {
            kycRepository.setAddressDocInProgress(scanReference)
            applyOnView { hideProgress() }
            onDocumentsSubmitted()
        }
    }

    override fun onRetry() {
        applyOnView {
            showVerificationError()
        }
    }

    /**
     * A null document id logs an error and returns without updating the view, so the scan never
     * starts.
     */
    override fun showDocumentChoice(kycTrigger: KycTrigger, selectedDocId: String?) {
        if (selectedDocId == null) {
            analyticsTracker.logError(IllegalStateException("Selected doc type is null."))
            return
        }
        applyOnView {
            startIxrerexScan(kycTrigger, selectedDocId)
        }
    }

    override fun onNfcSupportChecked(isSupported: Boolean, kycTrigger: KycTrigger, selectedDocId: String) {
        // On an unsupported device the loading indicator is hidden and no session is created.
        if(isSupported.not()){
            applyOnView { hideLoading() }
            analyticsTracker.logError(IllegalStateException("Ixrerex is not supported on this device."))
            return
        }
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            // The reference from this response is tracked and also passed to the SDK, so analytics
            // and the scan share one identifier.
            val response = kycRepository.createIxrerexAddressSession(kycTrigger, selectedDocId)
            trackIxrerexStarted(response.customerInternalReference)
            applyOnView {
                hideProgress()
                startIxrerexSdk(response.sdkToken, response.customerInternalReference)
            }
        }
    }

    override fun onIxrerexResult(ixrerexResult: IxrerexSdkResult, merchantIdScanReference: String?) {
        // Without a reference, even a successful result is dropped after logging, because success
        // handling needs the reference to store.
        if(merchantIdScanReference == null) {
            analyticsTracker.logError(IllegalStateException("merchantIdScanReference is null"))
            return
        }
        when {
            ixrerexResult.isSuccessful -> handleIxrerexKyxSuccess(merchantIdScanReference)
            ixrerexResult.isCanceledByUser -> onIxrerexCancelled()
            else -> {
                analyticsTracker.logError(
                    RuntimeException(
                        "Ixrerex error occurred: " +
                            "code:${ixrerexResult.errorCode}, " +
                            "message:${ixrerexResult.errorMessage}"
                    )
                )
                analyticsTracker.trackEvent("scan_documents_failure")
            }
        }
    }

    private fun trackIxrerexStarted(reference: String) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("ixrerex_started")
                .withData("internalReference", reference)
                .build()
        )
    }

    companion object
}
