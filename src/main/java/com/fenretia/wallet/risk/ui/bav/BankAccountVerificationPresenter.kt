/*
 * Holds the decision logic for the verification screen and reaches the screen only through
 * runOnView. A start or retry requests the camera permission with REQUEST_CODE_CAMERA_PERMISSION,
 * and a grant checks device support. On a supported device, a repository session supplies the
 * token and id for launchIxrerex, and the Ixrerex result then picks between the pending dialog,
 * closing the screen and a general error. A denied permission shows a confirmation dialog whose OK
 * asks again.
 */
package com.fenretia.wallet.risk.ui.bav

import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.domain.repository.BankAccountVerificationRepository
import app.auth3.ModelProvider
import javax.inject.Inject
import app.ixrerex.IxrerexSdkResult

/**
 * Drives bank account verification: camera permission, device support check, Ixrerex session
 * creation, and handling of the Ixrerex result.
 */
internal class BankAccountVerificationPresenter @Inject constructor(
    presenterFacade: ModelProvider,
    private val bavRepo: BankAccountVerificationRepository
) : BasePresenter<BankAccountVerificationView>(presenterFacade),
    BankAccountVerificationPresenterApi {

    companion object {
        @VisibleForTesting
        const val REQUEST_CODE_CAMERA_PERMISSION = 322
    }

    /**
     * Shows progress, posts the upload status and hides progress again. runCatching keeps a thrown
     * error from skipping hideProgress.
     */
    private fun updateKycDocumentsStatus(instrumentId: Long, bavSessionId: String) = launch {

        runOnView { showProgress() }

        // failures of the status update are ignored
        runCatching {
            bavRepo.submitDocUploadStatus(
                instrumentId = instrumentId,
                bavSessionId = bavSessionId,
                null
            )
        }
        runOnView { hideProgress() }

    }

    override fun onIxrerexResult(
        result: IxrerexSdkResult,
        bavSessionId: String?,
        instrumentId: Long
    ) {
        // Checked first, because without a session id there is nothing to report. Even a
        // successful result is dropped, and the screen stays as it is.
        if (bavSessionId == null) {
            analyticsTracker.logMessage("Bav session id is null")
            return
        }
        // Success is tested before cancellation. The status update is started, then RESULT_OK is
        // set and the pending dialog is shown.
        if (result.isSuccessful) {
            updateKycDocumentsStatus(instrumentId, bavSessionId)
            runOnView {
                setResultCode(Activity.RESULT_OK)
                showPendingDialog()
            }
        } else if (result.isCanceledByUser) {
            runOnView { closeScreen() }
        } else {
            analyticsTracker.logMessage("Ixrerex error occured: code:${result.errorCode}, message:${result.errorMessage}")
            runOnView { showGeneralError() }
        }
    }

    override fun onCameraPermissionGranted(instrumentId: Long) {
        runOnView { startVerification(instrumentId) }
    }

    override fun onCheckIxrerexPlatformSupportedResult(isSupported: Boolean, instrumentId: Long) {
        if (!isSupported) {
            runOnView { showDeviceNotSupportedDialog() }
            analyticsTracker.logException(IllegalStateException("Ixrerex is not supported on this device."))
        } else {
            runOnView { showProgress() }
            launchWithDefaultErrorHandling {
                // The response supplies both the token for Ixrerex and the session id that is later
                // checked in onIxrerexResult.
                val response = bavRepo.createIxrerexSession(instrumentId)
                // If createIxrerexSession throws, this block is never reached, so neither
                // hideProgress nor launchIxrerex runs from here.
                runOnView {
                    hideProgress()
                    launchIxrerex(response.apiToken, response.bankVerificationSessionId, instrumentId)
                }
            }
        }
    }

    override fun onPendingDialogContinue() {
        runOnView { completeWithdrawFlow() }
    }

    fun onCameraPermissionDenied() {
        runOnView { showConfirmationDialog() }
    }

    override fun onDialogClosed() {
        runOnView { closeScreen() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        instrumentId: Long
    ) {
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Only a single granted entry counts as a grant. An empty array, which Android returns
            // for an interrupted request, and a denial both lead to the confirmation dialog.
            if (grantResults.size == 1 && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted(instrumentId)
            } else {
                onCameraPermissionDenied()
            }
        }
    }

    override fun onConfirmPositive() {
        runOnView { requestCameraPermission(REQUEST_CODE_CAMERA_PERMISSION) }
    }

    override fun onConfirmNegative() {
        // noop
    }

    override fun onRetryVerification() {
        runOnView {
            requestCameraPermission(REQUEST_CODE_CAMERA_PERMISSION)
        }
    }
}
