/*
 * Callbacks an auth screen offers its presenter: captcha, password-reset outcomes, email or mobile
 * verification and a generic error.
 */
package com.fenretia.wallet.activation.ui.login

import app.auth3.AccountStatusView
import app.auth3.ProgressErrorView

interface AuthView : ProgressErrorView,AccountStatusView {

    fun showCaptcha()

    fun showPasswordResetFailure()

    fun showEmailVerificationScreen()

    fun navigateToResetPassword(email: String, redirectId: String?)

    fun showMobileVerification()

    fun showErrorMessage()
}
