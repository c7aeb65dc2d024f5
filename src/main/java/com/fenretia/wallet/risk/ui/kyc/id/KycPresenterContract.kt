/*
 * Declares the events the KYC presenter accepts: ID-scan results, activity results, flow results,
 * verification prompts and KYC status updates.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.ResultStatus
import androidx.activity.result.ActivityResult
import app.ixrerex.IxrerexSdkResult
import kyc3.KycStatus

interface KycPresenterContract : KycBasePresenter<KycPresenterView> {
    fun onIxrerexResult(
        ixrerexResult: IxrerexSdkResult,
        merchantIdScanReference: String?,
        shouldStartAddressVerification: Boolean,
        kycStatus: KycStatus
    )

    fun onActivityResult(result: ActivityResult)

    fun onResultReceived(result: ResultStatus)

    fun onVerificationNeeded(isHighRisk: Boolean)

    fun onKycStatusUpdated(kycStatus: KycStatus, shouldStartAddressVerification: Boolean)
}
