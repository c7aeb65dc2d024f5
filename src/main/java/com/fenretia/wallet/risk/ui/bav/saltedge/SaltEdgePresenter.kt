/*
 * Runs a bank account check that happens on an external page. It creates a verification for an
 * instrument id, saves that id and the new verification id, and opens the returned link. On a
 * later onStart, the saved verification id is used to fetch the status, which shows a success,
 * name-mismatch or error dialog. Each dialog carries a companion id, and onDialogResult maps it to
 * the next step; the error dialog's step retries with the saved instrument id.
 */
package com.fenretia.wallet.risk.ui.bav.saltedge

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeStatusResponse
import com.fenretia.wallet.risk.domain.repository.BankAccountVerificationRepository
import com.fenretia.wallet.risk.domain.repository.RiskDataStore
import app.kyc.ui.SaltEdgeResponseMapper
import app.auth3.ModelProvider
import verification.RejectionReason
import verification.VerificationStatus

internal class SaltEdgePresenter(
    private val bankAccountVerificationRepository: BankAccountVerificationRepository,
    private val bavMapper: SaltEdgeResponseMapper,
    private val dataStore: RiskDataStore,
    presenterFacade: ModelProvider
) : BasePresenter<SaltEdgeView>(presenterFacade), SaltEdgePresenterContract {

    /**
     * These ids go out with a dialog and come back in onDialogResult, so they must stay distinct.
     */
    companion object {
        @VisibleForTesting
        const val DIALOG_NAME_MISS_MATCH_ERROR = 111

        @VisibleForTesting
        const val DIALOG_VERIFICATION_ERROR = 222

        @VisibleForTesting
        const val DIALOG_SUCCESS_VERIFICATION = 333
    }

    /**
     * isSingleActivity chooses between closing this screen alone and finishing the whole flow.
     */
    override fun onDoneClicked(isSingleActivity: Boolean) {
        deleteStoredSaltEdgeData()
        if (isSingleActivity) {
            applyOnView { closeOnSingleActivity() }
        } else {
            applyOnView { finishFlow() }
        }
    }

    // Failures while clearing the stored data are ignored
    private fun deleteStoredSaltEdgeData() = launchCoroutine {
        runCatching {
            dataStore.clearInstrumentId()
            dataStore.clearVerificationId()
        }
    }

    override fun onRetryClicked() {
        applyOnView { closeView() }
    }

    override fun onDialogResult(dialogId: Int) {
        when (dialogId) {
            DIALOG_NAME_MISS_MATCH_ERROR -> applyOnView { closeOnSingleActivity() }
            // A retry reuses the instrument id saved by processSaltEdgeVerification; if none is
            // stored, the view simply closes.
            DIALOG_VERIFICATION_ERROR -> getInstrumentIdAndProceedVerification()
            DIALOG_SUCCESS_VERIFICATION -> applyOnView { closeView() }
            else -> crashReporter().logException(IllegalArgumentException("Unknown dialog id"))
        }
    }

    override fun onStart() {
        launchWithErrorHandling {
            val verificationId = dataStore.getVerificationId()
            // A null or blank id means no verification was started, so no status is fetched.
            if (!verificationId.isNullOrBlank()) {
                checkSaltEdgeStatus(verificationId)
                dataStore.clearVerificationId()
            }
        }
    }

    private fun checkSaltEdgeStatus(verificationId: String) = launchWithErrorHandling {
        applyOnView { showProgress() }
        val verificationStatusResponse = bankAccountVerificationRepository.fetchVerificationStatus(
            verificationId
        )
        applyOnView { hideSuccessView() }
        handleStatusResponse(verificationStatusResponse)
        applyOnView { hideProgress() }
    }

    override fun onInstrumentIdReceived(instrumentId: String?) {
        processSaltEdgeVerification(instrumentId)
    }

    private fun getInstrumentIdAndProceedVerification() {
        launchWithErrorHandling {
            processSaltEdgeVerification(dataStore.getInstrumentId())
        }
    }

    private fun processSaltEdgeVerification(instrumentId: String?) {
        // Without an instrument id there is nothing to verify, so the screen closes instead of
        // showing progress.
        if (instrumentId.isNullOrEmpty()) {
            applyOnView { closeView() }
            return
        } else {
            applyOnView { showProgress() }
        }

        launchWithErrorHandling {
            val verificationResponse =
                bankAccountVerificationRepository.createSaltEdgeVerification(bankAccountId = instrumentId)
            val uiModel = bavMapper.mapSaltEdgeVerification(verificationResponse)
            // Both ids are saved before the link opens, so that onStart can check the status and
            // the error dialog can retry.
            dataStore.saveInstrumentId(instrumentId)
            dataStore.saveVerificationId(uiModel.id)
            applyOnView {
                openUrl(uiModel.link)
                hideProgress()
            }
        }
    }

    private fun handleStatusResponse(statusResponse: SaltEdgeStatusResponse) {
        // Any status other than VERIFIED, with or without a reason, ends in one of the two failure
        // dialogs.
        if (statusResponse.bavStatus == VerificationStatus.VERIFIED) {
            applyOnView {
                // RESULT_OK is set only on this verified path.
                setResult(Activity.RESULT_OK)
                showSuccessDialog(dialogId = DIALOG_SUCCESS_VERIFICATION)
            }
        } else {
            handleRejectionReason(statusResponse.rejectReason)
        }
    }

    private fun handleRejectionReason(rejectionReason: RejectionReason?) =
        if (rejectionReason == RejectionReason.REJ_DIFFERENT_NAME) {
            applyOnView { showNameMismatchDialog(dialogId = DIALOG_NAME_MISS_MATCH_ERROR) }
        } else {
            applyOnView { showErrorDialog(dialogId = DIALOG_VERIFICATION_ERROR) }
        }

}
