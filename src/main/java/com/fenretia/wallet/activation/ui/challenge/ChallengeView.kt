/*
 * Lists what a challenge presenter can ask its screen to do: show dialogs and the token error,
 * toggle the submit button, and report success with the email and AuthResponse.
 */
package com.fenretia.wallet.activation.ui.challenge

import app.auth3.ProgressErrorView
import com.fenretia.wallet.activation.data.network.model.AuthResponse

interface ChallengeView : ProgressErrorView {

    fun showErrorDialog()

    fun showContactSupportDialog()

    fun showOkDialog()

    fun onChallengeSucceeded(email: String, authResponse: AuthResponse)

    fun showResendConfirmation(email: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showTokenError(isShown: Boolean)

    fun showHelpDialog()
}
