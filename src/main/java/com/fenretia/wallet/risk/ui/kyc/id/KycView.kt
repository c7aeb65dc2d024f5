package com.fenretia.wallet.risk.ui.kyc.id

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.kyc4.KycConfig

/**
 * [KycView] is the view used in context of the given [KycBasePresenter]
 */
interface KycView : ProgressErrorView {

    /**
     * When there is ixrerex bridge start set a progress and lock the interface
     */
    fun showBridgeProgress() = showProgress()

    /**
     * After permission denied we need ask for that again
     */
    fun requestPermissionAgain() = requestCameraPermission()

    /**
     * Shows the dialog when the permission was denied
     */
    fun showPermissionDeniedDialog(kycConfig: KycConfig) {
        setKycConfig(kycConfig)
        showPermissionRationale()
    }

    /**
     * In case of some error is processed to the back-end, we should try to resolve that
     */
    fun showKycError(kycConfig: KycConfig) {
        setKycConfig(kycConfig)
        showMessage()
    }

    /**
     * When the KYC process is done we should visualise this step
     */
    fun showKycDone() = finishScreen()

    /**
     * Shows simple documents received success dialog
     */
    fun showDocumentsReceived() = finishScreen()

    /**
     * Document and selfie verification is done.
     */
    fun showVerificationCompleted() = finishScreen()

    /**
     * Starts the KYC process for the given [kycConfig]
     */
    fun startKyc(kycConfig: KycConfig) = checkCameraPermission(kycConfig)

    /**
     * Doc token id scanned and should be forwarded
     */
    fun onDocumentScanned(token: String, merchantIdScanReference: String) = launchIxrerex(token, merchantIdScanReference)

    /**
     * This is default close handling, that can be used by implementations or overriding
     */
    fun close()

    /**
     * Shows a message dialog with the given [title] and [description]
     */
    fun showMessageDialog(@StringRes title: Int, @StringRes description: Int) = showOkDialog(title, description)

    /**
     * Closes a dialog this view opened, such as the one from showMessageDialog.
     */
    fun dismissDialog() = hideProgress()

    /**
     * Shows that KYC Flow should be continued
     */
    fun continueTaldaVik() = finishScreen()

    /**
     * Called after the KYC process was started
     */
    fun onKycStarted() {
        // The camera permission check that startKyc runs drives the next step.
    }

    /*
     * The steps of the camera permission, consent and Ixrerex flow that BaseKycActivity hosts.
     * The members above are the earlier names of these steps and map onto them.
     */

    fun checkCameraPermission(kycConfig: KycConfig)

    fun requestCameraPermission()

    fun setKycConfig(kycConfig: KycConfig)

    fun startIxrerex(kycConfig: KycConfig)

    fun finishScreen()

    fun showDeviceErrorDialog()

    fun launchIxrerex(token: String, merchantIdScanReference: String)

    fun showDeviceNotSupported()

    fun showConsentDialog()

    fun showMessage()

    fun showErrorDialog()

    fun showPermissionRationale()

    fun showOkDialog(@StringRes title: Int, @StringRes description: Int)
}
