package com.fenretia.wallet.risk.ui.kyc.id

import androidx.activity.result.ActivityResult
import app.ixrerex.IxrerexSdkResult
import kyc3.KycStatus

/**
 * ID scan screen contract. It adds Ixrerex result handling, cancellation and skipping address
 * verification.
 */
interface KycIdPresenter : KycBasePresenter<KycIdView> {
    fun showProgress()
    /**
     * merchantIdScanReference may be null.
     */
    fun onIxrerexResult(
        ixrerexResult: IxrerexSdkResult,
        merchantIdScanReference: String?,
        shouldStartAddressVerification: Boolean,
        kycStatus: KycStatus
    )

    fun onSkipAddressVerification()
    fun onIxrerexActivityResult(result: ActivityResult)
    fun onScanCancelled()
}
