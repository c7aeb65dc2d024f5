/*
 * View contract for a screen that shows the details of a login (date, location, device) and the
 * verification data. It also offers dialogs and navigation.
 */
package com.fenretia.wallet.activation.ui.sca

import app.auth3.ProgressErrorView

interface ScaLoginInfoView : ProgressErrorView {
    fun showLoginDate(loginDate: String)

    fun showLoginLocation(loginLocation: String)

    fun openSecureYourAccount()

    fun showErrorDialog()

    fun hideTrustDeviceOption()

    fun showLoginDevice(loginDevice: String)

    /**
     * tmxId may be null while eventId and otpCode may not.
     */
    fun showVerificationDetails(eventId: String, otpCode: String, tmxId: String?)

    override fun showLoading()

    override fun hideProgress()

    fun close()
}
