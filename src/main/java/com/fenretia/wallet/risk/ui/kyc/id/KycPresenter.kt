/*
 * Turns the outcomes of the KYC steps into calls on KycPresenterView: Ixrerex ID-scan results,
 * generic activity results, compliance-details results, verification prompts and status updates.
 * Most outcomes end in showResultCode with a fixed code, and the others open dialogs or pass the
 * status to updateKycStatus. Two paths run in launchSuspend. A compliance-details success
 * refetches the KYC status and sorts it with kycStatusHelper. A successful scan that has a
 * reference submits that reference and then shows the documents-received dialog. Both paths call
 * showProgress before launching.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.ResultStatus
import androidx.activity.result.ActivityResult
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.utils.BackPressProcessor
import app.ixrerex.IxrerexSdkResult
import kyc4.KycStatusEvaluator
import kyc3.KycStatus
import app.auth3.ModelProvider as PresenterFacade

internal class KycPresenter(
    presenterFacade: PresenterFacade,
    kycRepository: KycRepository,
    backPressProcessor: BackPressProcessor,
    private val kycStatusHelper: KycStatusEvaluator
) : BaseKycPresenter<KycPresenterView>(presenterFacade, kycRepository, backPressProcessor), KycPresenterContract {

    private fun handleComplianceDetailsSuccess() {
        applyOnView {
            showProgress()
        }
        launchSuspend {
            // The !! turns a null status into an exception inside runCatching, so a missing status
            // goes to handleError like any other failure.
            runCatching { kycRepository.getKycStatus(true)!! }
                .onSuccess { statusAfterSubmission ->
                    applyKycStatus(statusAfterSubmission)
                    applyOnView {
                        hideProgress()
                    }
                }
                .onFailure(::handleError)
        }
    }

    private fun handleIdVerificationDocumentsSubmitted(
        merchantIdScanReference: String?,
        shouldStartAddressVerification: Boolean,
        kycStatus: KycStatus
    ) {
        // A null or empty reference is never submitted. It is logged and ends with result code 51,
        // the same code used for a failed Ixrerex scan.
        if (merchantIdScanReference.isNullOrEmpty()) {
            analyticsTracker.logError(IllegalArgumentException("Missing merchantIdScanReference!"))
            applyOnView {
                showMissingReferenceError()
            }
        } else {
            applyOnView {
                showProgress()
            }
            // The label is chosen before the launch. Example: shouldStartAddressVerification true
            // but a status that is not in progress gives the generic continue_button label.
            val buttonResId = if (shouldShowAddressVerification(shouldStartAddressVerification, kycStatus)) {
                com.fenretia.wallet.strings.R.string.kyc_continue_to_address_verification
            } else {
                com.fenretia.wallet.gui.components.R.string.continue_button
            }
            launchSuspend {
                // The documents-received state is shown whether or not the submission succeeded
                runCatching { submitKycScanReference(merchantIdScanReference) }
                showDocumentsReceived(buttonResId)
            }
        }
    }

    /**
     * Uses code 51, the same code as showDocumentsNeeded.
     */
    private fun KycPresenterView.showMissingReferenceError() {
        showResultCode(51)
    }

    private fun showDocumentsReceived(documentsReceivedButtonResId: Int) {
        applyOnView {
            hideProgress()
            showDocumentsReceivedDialog(documentsReceivedButtonResId)
        }
    }

    /**
     * Both conditions must hold, and a false flag short-circuits without calling the helper.
     */
    private fun shouldShowAddressVerification(shouldStartAddressVerification: Boolean, kycStatus: KycStatus) =
        shouldStartAddressVerification && kycStatusHelper.isKycInProgress(kycStatus)

    private fun applyKycStatus(kycStatus: KycStatus) {
        // The checks run in order and the first match wins, so a status reported as both expired
        // and in progress shows the done dialog. Any status that is not expired, in progress or
        // approved ends in code -1.
        when {
            kycStatusHelper.isKycExpired(kycStatus) -> applyOnView {
                showVerificationDoneDialog()
            }
            kycStatusHelper.isKycInProgress(kycStatus) -> applyOnView {
                showKycInProgress(kycStatus)
            }
            kycStatusHelper.isKycApproved(kycStatus) -> applyOnView {
                showVerificationPending()
            }
            else -> applyOnView {
                showVerificationFailed()
            }
        }
    }

    override fun onIxrerexResult(
        ixrerexResult: IxrerexSdkResult,
        merchantIdScanReference: String?,
        shouldStartAddressVerification: Boolean,
        kycStatus: KycStatus
    ) {
        // Success is checked before user cancellation. A result that is neither is logged with its
        // error code and message and ends in code 51.
        if (ixrerexResult.isSuccessful) {
            handleIdVerificationDocumentsSubmitted(merchantIdScanReference, shouldStartAddressVerification, kycStatus)
        } else if (ixrerexResult.isCanceledByUser) {
            applyOnView {
                showVerificationCancelled()
            }
        } else {
            analyticsTracker.logError(
                RuntimeException(
                    "Ixrerex error occurred: " +
                        "code:${ixrerexResult.errorCode}" +
                        ", message:${ixrerexResult.errorMessage}"
                )
            )
            applyOnView {
                showDocumentsNeeded()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        applyOnView {
            // The activity's result code is forwarded unchanged.
            showResultCode(result.resultCode)
        }
    }

    override fun onResultReceived(result: ResultStatus) {
        when (result) {
            // Only SUCCESS starts async work. CANCELLED shows code 0, the same code as a scan the
            // user cancelled.
            ResultStatus.SUCCESS -> handleComplianceDetailsSuccess()
            ResultStatus.CANCELLED -> applyOnView { showVerificationCancelled() }
            ResultStatus.ERROR -> applyOnView { showDefaultError() }
        }
    }

    /**
     * Not part of KycPresenterContract, and it always opens the retry dialog.
     */
    fun onRetry() {
        applyOnView {
            showAwaitingReview()
        }
    }

    override fun onBackPressed() {
        backPressProcessor.onBackPressed()
    }

    override fun onVerificationNeeded(isHighRisk: Boolean) {
        // The event is tracked on every call, before the dialog is chosen.
        analyticsTracker.trackEvent("verification_needed_popup_on_dashboard")
        applyOnView {
            when (isHighRisk) {
                true -> showHighRiskDialog()
                else -> showStandardDialog()
            }
        }
    }

    override fun onKycStatusUpdated(kycStatus: KycStatus, shouldStartAddressVerification: Boolean) {
        // Uses the same rule as the button label in handleIdVerificationDocumentsSubmitted. When
        // the rule fails, the view gets code -1, the same code as an unrecognised status in
        // applyKycStatus.
        if (shouldShowAddressVerification(shouldStartAddressVerification, kycStatus)) {
            applyOnView {
                showAddressVerificationStatus(kycStatus)
            }
        } else {
            applyOnView {
                showFailedResult()
            }
        }
    }

    /**
     * These helpers only name view calls. Several share a code: showFailedResult and
     * showVerificationFailed both send -1, and showDocumentsNeeded and showMissingReferenceError
     * both send 51.
     */
    private fun KycPresenterView.showFailedResult() {
        showResultCode(-1)
    }

    private fun KycPresenterView.showDocumentsNeeded() {
        showResultCode(51)
    }

    private fun KycPresenterView.showAwaitingReview() {
        showRetryDialog()
    }

    /**
     * Same view call as showAddressVerificationStatus; the two names only mark different callers.
     */
    private fun KycPresenterView.showKycInProgress(kycStatus: KycStatus) {
        updateKycStatus(kycStatus)
    }

    private fun KycPresenterView.showVerificationPending() {
        showResultCode(34)
    }

    private fun KycPresenterView.showVerificationFailed() {
        showResultCode(-1)
    }

    private fun KycPresenterView.showVerificationCancelled() {
        showResultCode(0)
    }

    private fun KycPresenterView.showDefaultError() {
        showGeneralError()
    }

    private fun KycPresenterView.showAddressVerificationStatus(kycStatus: KycStatus) {
        updateKycStatus(kycStatus)
    }
}
