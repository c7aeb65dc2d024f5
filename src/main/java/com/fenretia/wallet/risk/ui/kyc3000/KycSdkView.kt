/*
 * The screen side of the bridge, which opens the SDK and closes with a result code.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import app.auth3.ProgressErrorView
import kyc.config.KycStartConfiguration

internal interface KycSdkView : ProgressErrorView {

    fun launchKycSdk(kycStartConfiguration: KycStartConfiguration)

    fun finishWithResultCode(resultCode: Int)
}
