/*
 * Declares the events the deep-link screen passes to its presenter: intercepted or registration
 * URIs, and results from biometrics setup, login and the ObroVia flow, each handled against an
 * ObroViaDeepLinkView.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink

import android.net.Uri
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import app.mvp.MvpPresenter
import signup.ObroViaOutcome

internal interface ObroViaDeepLinkEventHandler :
    MvpPresenter<ObroViaDeepLinkView> {
    fun onUriIntercepted(uri: Uri?)
    fun onBiometricsResult(result: BiometricsSetupResult)
    fun onLoginResult(result: LoginResult)
    fun onObroViaResult(result: ObroViaOutcome)
    fun onRegistrationUri(uri: Uri?)
}
