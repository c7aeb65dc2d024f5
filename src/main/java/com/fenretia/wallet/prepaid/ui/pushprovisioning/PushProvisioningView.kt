/*
 * Implemented by the activity and driven by the presenter. The presenter asks it to open a wallet
 * screen with a request code, and later to close with a token id or with plain success.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration as ManualTokenizationConfiguration

interface PushProvisioningView : ProgressErrorView {
    fun finishWithToken(tokenRefId: String?)
    fun startManualTokenize(
        manualTokenizationConfiguration: ManualTokenizationConfiguration,
        requestCode: Int
    )
    fun startCreateWallet(requestCode: Int)
    fun startPushTokenize(pushTokenizeRequest: PushTokenizeRequest, requestCode: Int)
    fun finishWithSuccess()
}
