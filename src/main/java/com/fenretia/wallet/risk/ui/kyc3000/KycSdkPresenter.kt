/*
 * The activity calls onScreenCreated on fresh creation and forwards each SDK outcome to
 * onKycSdkResult.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import app.mvp.MvpPresenter
import kyc.config.FlowResult

internal interface KycSdkPresenter : MvpPresenter<KycSdkView> {

    fun onKycSdkResult(kycSdkResult: FlowResult)

    fun onScreenCreated()
}
