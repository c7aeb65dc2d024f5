/*
 * Declares the screen operations for two-factor login on top of AccountStatusView: email and
 * password entry, security token challenges, PendingIntent launches and several dialogs. Errors
 * are shown through string resource IDs.
 */
package com.fenretia.wallet.activation.ui.login

import android.app.PendingIntent
import androidx.annotation.StringRes
import app.auth3.AccountStatusView

/**
 * Presentation layer for two-factor login.
 */
interface TwoFactorLoginView : AccountStatusView {
    fun setPrimaryButtonEnabled(isEnabled: Boolean)

    fun launchSecondIntentSender(intent: PendingIntent)

    fun launchIntentSender(intent: PendingIntent)

    fun setEmailText(email: String)

    fun showEmailConfirmation(email: String)

    /**
     * A resource ID is needed even when isShown is false.
     */
    fun showEmailError(isShown: Boolean, @StringRes errorMessageResId: Int)

    /**
     * scope and hint default to null, so callers may pass only the email.
     */
    fun showSecurityTokenChallenge(

        email: String,

        scope: String? = null,

        hint: String? = null,

    )

    fun showErrorDialog()

    fun showForgotPasswordDialog()

    fun setPassword(password: String)

    fun showPinVerification()

    fun setPasswordErrorVisible(isShown: Boolean)

    fun showContactSupportDialog()

    fun showDuplicateAccountsDialog()

    fun showResetConfirmation(email: String)

    fun showOkDialog()
}
