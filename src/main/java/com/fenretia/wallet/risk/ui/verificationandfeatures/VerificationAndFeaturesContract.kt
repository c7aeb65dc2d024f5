/*
 * Presenter side of the verification screen: the activity calls these methods for lifecycle, menu,
 * toggle, dialog and KYC-result events, and the presenter answers through
 * VerificationAndFeaturesView.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures

import app.kyc2.KycResult
import app.mvp.MvpPresenter
import riskstatus.VerificationState

interface VerificationAndFeaturesContract : MvpPresenter<VerificationAndFeaturesView> {

    fun handleKycSdkResult(result: KycResult)

    fun loadVerificationState(state: VerificationState?)

    fun onGamblingBlockToggled(isChecked: Boolean, gamblingBlockedForHours: Int?)

    fun confirmEnableBlock()

    fun cancelEnableBlock()

    fun confirmDisableBlock()

    fun cancelDisableBlock()

    fun onResume()

    fun onInfoClicked()
}
