/*
 * Declares the callbacks a login screen forwards to its handler: text changes, login, register and
 * forgot-password clicks, activity and registration results, root checks and screen tracking.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.challenge.ChallengeOutcome
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Receives the user actions and results of the login screen.
 */
interface LoginEventListener {
    fun onRegisterResult(result: LoginResult)
    fun onLoginResult(result: BiometricsSetupResult)
    /**
     * The email here may be null, while onLoginClicked takes a non-null email, so null must be
     * dealt with before a click is forwarded.
     */
    fun onEmailChanged(email: String?)
    fun onPasswordChanged(password: String?)
    /**
     * additionalArgs defaults to null, but isNewRegistration and redirectId after it have no
     * defaults, so callers must name them or pass every argument in order.
     */
    fun onLoginClicked(context: Context, email: String, password: String, isPasswordVerification: Boolean, additionalArgs: Bundle? = null, isNewRegistration: Boolean, redirectId: String?)
    fun onRegisterClicked(additionalArgs: Bundle? = null, redirectId: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?)
    fun checkRootStatus()

    fun onCheckForRoot()

    /**
     * data may be null when the launched activity returned no Intent.
     */
    fun onActivityResult(context: Context, resultCode: Int, data: Intent?, isNewRegistration: Boolean, redirectId: String?)

    fun onRegistrationResult(result: ChallengeOutcome, isNewRegistration: Boolean)

    fun trackScreen()
    fun onForgotPasswordClicked(email: String?)

    fun onResetPasswordConfirmed(email: String)

    fun onResultCode(resultCode: Int)
}
