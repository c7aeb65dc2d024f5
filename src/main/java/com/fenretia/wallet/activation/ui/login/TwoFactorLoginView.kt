package com.fenretia.wallet.activation.ui.login

import android.app.PendingIntent
import androidx.annotation.StringRes
import app.auth3.AccountStatusView

/**
 * Presentation layer for two-factor login.
 */
interface TwoFactorLoginView : AccountStatusView {
    fun setSubmitEnabled(isEnabled: Boolean)

    /**
     * launchIntent and launchRecovery take a PendingIntent built elsewhere.
     */
    fun launchIntent(intent: PendingIntent)

    fun launchRecovery(intent: PendingIntent)

    fun showSubtitle(email: String)

    fun showEmailPrompt(email: String)

    /**
     * errorMessageResId is still required when isShown is false.
     */
    fun showErrorState(isShown: Boolean, @StringRes errorMessageResId: Int)

    /**
     * scope and hint default to null, so a call may pass only the email.
     */
    fun open2FATokenChallenge(

        email: String,

        scope: String? = null,

        hint: String? = null,

    )

    fun showEmailCode()

    fun clearInput()

    fun showPasswordError(password: String)

    fun finishFlow()

    fun setLoadingVisible(isShown: Boolean)

    fun hideKeyboard()

    fun showSuccess()

    fun showEmailError(email: String)

    fun showResendOption()
}
