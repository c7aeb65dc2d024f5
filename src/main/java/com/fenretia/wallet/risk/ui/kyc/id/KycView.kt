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
    fun showBridgeProgress()

    /**
     * After permission denied we need ask for that again
     */
    fun requestPermissionAgain()

    /**
     * Shows the dialog when the permission was denied
     */
    fun showPermissionDeniedDialog(kycConfig: KycConfig)

    /**
     * In case of some error is processed to the back-end, we should try to resolve that
     */
    fun showKycError(kycConfig: KycConfig)

    /**
     * When the KYC process is done we should visualise this step
     */
    fun showKycDone()

    /**
     * Shows simple documents received success dialog
     */
    fun showDocumentsReceived()

    /**
     * Document and selfie verification is done.
     */
    fun showVerificationCompleted()

    /**
     * Starts the KYC process for the given [kycConfig]
     */
    fun startKyc(kycConfig: KycConfig)

    /**
     * Doc token id scanned and should be forwarded
     */
    fun onDocumentScanned(token: String, merchantIdScanReference: String)

    /**
     * This is default close handling, that can be used by implementations or overriding
     */
    fun close()

    /**
     * Shows a message dialog with the given [title] and [description]
     */
    fun showMessageDialog(@StringRes title: Int, @StringRes description: Int)

    /**
     * Closes a dialog this view opened, such as the one from showMessageDialog.
     */
    fun dismissDialog()

    /**
     * Shows that KYC Flow should be continued
     */
    fun continueTaldaVik()

    /**
     * Called after the KYC process was started
     */
    fun onKycStarted()
}
