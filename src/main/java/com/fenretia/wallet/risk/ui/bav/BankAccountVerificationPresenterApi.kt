/*
 * Lists the events the verification screen reports to its presenter. The instrument id is passed
 * on each call because the presenter keeps no copy.
 */
package com.fenretia.wallet.risk.ui.bav

import app.ixrerex.IxrerexSdkResult
import app.mvp.MvpPresenter

interface BankAccountVerificationPresenterApi : MvpPresenter<BankAccountVerificationView> {

    fun onIxrerexResult(
        result: IxrerexSdkResult,
        bavSessionId: String?,
        instrumentId: Long
    )
    /**
     * The screen also calls this directly when the permission is already held.
     */
    fun onCameraPermissionGranted(instrumentId: Long)
    fun onCheckIxrerexPlatformSupportedResult(isSupported: Boolean, instrumentId: Long)
    fun onPendingDialogContinue()
    fun onDialogClosed()
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        instrumentId: Long
    )
    fun onConfirmPositive()
    fun onConfirmNegative()
    fun onRetryVerification()
}
