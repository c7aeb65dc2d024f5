/*
 * Rendering and navigation calls the presenter makes on the verification screen, built on
 * ProgressErrorView; the two set methods only store values that the activity later passes back to
 * the presenter.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures

import app.auth3.ProgressErrorView
import app.kyc2.KycSdkInput
import riskstatus.VerificationState
import app.verification.VerificationAndFeaturesBottomSheetUiModel
import app.verification.ui.GamblingBlockUiModel
import app.verification.ui.VerificationAndFeaturesUiModel
import kyc3.KycStatus

interface VerificationAndFeaturesView : ProgressErrorView {

    override fun showGeneralError()

    override fun showProgress()

    /**
     * The stored hours are sent with each later gambling-block toggle event.
     */
    fun setGamblingBlockHours(hours: Int)

    fun startKyc(kycStatus: KycStatus)

    fun launchKycSdk(input: KycSdkInput)

    fun showVerificationContent(uiModel: GamblingBlockUiModel)

    fun showFeatures(uiModel: VerificationAndFeaturesUiModel)

    fun showEnableBlockDialog(timeout: Int)

    fun showDisabledBlockDialog(timeout: Int)

    fun showBottomSheet(uiModel: VerificationAndFeaturesBottomSheetUiModel)

    fun setVerificationState(state: VerificationState)
}
