/*
 * Presenter contract for the SCA login-attempt screen: it shows the attempt's details, verifies an
 * entered OTP and requests a resend, with ScaLoginInfoView as its view.
 */
package com.fenretia.wallet.activation.ui.sca

import app.mvp.MvpPresenter

interface ScaLoginAttemptContract : MvpPresenter<ScaLoginInfoView> {
    fun showLoginDetails(
        eventId: String?,
        otpCode: String?,
        tmxId: String?,
        loginDate: String?,
        loginLocation: String?,
        loginDevice: String?
    )

    /**
     * Unlike showLoginDetails, eventId and otpCode must be non-null here; tmxId may still be
     * absent.
     */
    fun onVerifyOtp(
        eventId: String,
        otpCode: String,
        tmxId: String?,
        isCbDoNotAskMeAgainChecked: Boolean
    )

    fun onResendOtp(
        eventId: String,
        otpCode: String
    )
}
