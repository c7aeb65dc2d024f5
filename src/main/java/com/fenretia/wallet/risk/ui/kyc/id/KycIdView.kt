/*
 * View contract for the ID scan screen, adding status, completion, result code and retry displays.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import app.auth3.AccountStatusView
import kyc3.KycStatus

interface KycIdView : KycView, AccountStatusView {
    fun showKycStatus(kycStatus: KycStatus)
    fun showVerificationDone()
    fun showResultCode(resultCode: Int)
    fun showRetry()
}
