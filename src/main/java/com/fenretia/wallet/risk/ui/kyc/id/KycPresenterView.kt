package com.fenretia.wallet.risk.ui.kyc.id

import androidx.annotation.StringRes
import kyc3.KycStatus

/**
 * KYC view extension used by presenters that extend [BaseKycPresenter].
 * */
interface KycPresenterView : KycView {

    /**
     * Shows simple documents received success dialog
     */
    fun showDocumentsReceivedDialog(@StringRes documentsReceivedButtonResId: Int)

    /**
     * Document and selfie verification is done.
     */
    fun showSelfieVerificationDone()

    /**
     * Shows that [resultCode] to parent view
     */
    fun showResultCode(resultCode: Int)

    /**
     * Shows dialog with message that verification is done
     */
    fun showVerificationDoneDialog()

    /**
     * Shows retry dialog, when some Error occurred during verification.
     */
    fun showRetryDialog()

    /**
     * Hands the view a newer [KycStatus] to reflect; the view decides what that changes on screen.
     */
    fun updateKycStatus(kycStatus: KycStatus)

    /**
     * Shows the high-risk verification prompt before the KYC steps.
     */
    fun showHighRiskDialog()

    /**
     * Starts the standard KYC steps.
     */
    fun showStandardDialog()
}
