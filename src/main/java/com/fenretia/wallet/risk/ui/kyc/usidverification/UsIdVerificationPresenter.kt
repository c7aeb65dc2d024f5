/*
 * Turns a chosen US ID document into a scanner configuration, starts the scan through the base KYC
 * presenter and reacts to the scan result. A successful scan with a reference hides progress and
 * submits the reference in a coroutine, then switches the view to its in-review state. A scan
 * error, a missing reference or a failed submission is logged and shown as an error dialog, while
 * a user cancel does nothing. Every view call goes through runOnView from the base presenter.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.kyc.id.BaseKycPresenter
import com.fenretia.wallet.utils.BackPressProcessor
import app.ixrerex.IxrerexSdkResult
import kyc2.KycTrigger
import app.parcel.IdKind
import app.kyc4.KycConfig as ScannerConfig
import app.auth3.ModelProvider as PresenterFacade
import kotlin.coroutines.cancellation.CancellationException

internal class UsIdVerificationPresenter(
    presenterFacade: PresenterFacade,
    kycRepository: KycRepository,
    backPressProcessor: BackPressProcessor
) : BaseKycPresenter<UsIdVerificationView>(presenterFacade, kycRepository, backPressProcessor),
    UsIdVerificationContract {

    override fun startVerification(docType: String, kycTrigger: KycTrigger, isInternationalDoc: Boolean) {
        val scannerConfig = ScannerConfig(
            IdKind.ID_MROIF,
            docType,
            kycTrigger,
            isInternationalDoc.takeIf { it },
            false,
        )
        startKyc(scannerConfig)
    }

    override fun onBackPressed() = backPressProcessor.onBackPressed()

    override fun onIxrerexResultReceived(ixrerexResult: IxrerexSdkResult, merchantIdScanReference: String?) {
        if (ixrerexResult.isSuccessful) {
            handleNetverifySuccess(merchantIdScanReference)
        } else if (!ixrerexResult.isCanceledByUser) {
            analyticsTracker.logException(
                RuntimeException("Ixrerex error occurred: code:${ixrerexResult.errorCode}, message:${ixrerexResult.errorMessage}")
            )
            runOnView { showScanError(it) }
        }
    }

    private fun handleNetverifySuccess(merchantIdScanReference: String?) {
        when {
            // A null or empty reference is recorded. Loading is hidden and a scan error is shown.
            merchantIdScanReference.isNullOrEmpty() -> {
                analyticsTracker.logException(IllegalArgumentException("Missing merchantIdScanReference or scanReference!"))
                runOnView { hideLoading(it) }
                runOnView { showScanError(it) }
            }
            else -> {
                // Progress is hidden before the upload starts, so the submission runs without a
                // progress indicator.
                runOnView { hideLoading(it) }
                launch {
                    // The view is reset when the upload succeeds; a failure is recorded and shown as a scan error
                    runCatching {
                        submitKycScanReference(merchantIdScanReference)
                    }.onSuccess {
                        resetVerificationView()
                    }.onFailure { error ->
                        if (error is CancellationException) throw error
                        analyticsTracker.logException(RuntimeException(error))
                        runOnView { showScanError(it) }
                    }
                }
            }
        }
    }

    private fun hideLoading(view: UsIdVerificationView) = view.hideProgress()

    /**
     * Despite its name, this moves the view to the in-review state by way of showIdentityForm.
     */
    private fun resetVerificationView() = runOnView { showIdentityForm(it) }

    /** The documents are in: the ID choice gives way to the documents-received status. */
    private fun showIdentityForm(view: UsIdVerificationView) = view.openIdInReview()

    private fun showScanError(view: UsIdVerificationView) = view.showErrorDialog()

}
