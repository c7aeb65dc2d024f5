package com.fenretia.wallet.risk.ui.bav

import app.auth3.ProgressErrorView

/**
 * Screen actions the presenter drives, including permission requests, dialogs, launching Ixrerex and
 * finishing.
 */
interface BankAccountVerificationView : ProgressErrorView {

    fun launchIxrerex(
        apiToken: String,
        bankVerificationSessionId: String,
        instrumentId: Long
    )
    fun closeScreen()
    fun setResultCode(resultCode: Int)
    fun showPendingDialog()
    fun showDeviceNotSupportedDialog()
    fun showConfirmationDialog()
    fun completeWithdrawFlow()
    fun requestCameraPermission(requestCode: Int)
    fun startVerification(instrumentId: Long)
}
