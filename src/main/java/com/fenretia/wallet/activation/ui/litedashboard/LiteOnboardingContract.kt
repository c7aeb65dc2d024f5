/*
 * Defines the presenter calls made by LiteOnboardingActivity. It calls init once after its
 * launchers are set up, and forwards clicks with the current A/B variation and deep-link config.
 * Each screen result is routed to its own handle method, and the presenter answers through
 * LiteOnboardingView.
 */
package com.fenretia.wallet.activation.ui.litedashboard

import android.content.Intent
import app.mvp.MvpPresenter
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import signup.ObroViaOutcome

interface LiteOnboardingContract : MvpPresenter<LiteOnboardingView> {

    fun init()

    /**
     * Called by the view with the deep link's source just before the post-login deep link is
     * launched.
     */
    fun setSource(source: String?)

    fun onSignInClick(merchantABTestVariation: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?)

    fun onSignUpClick(merchantABTestVariation: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration?)

    fun onLaunchError(e: Exception)

    /**
     * Receives the Smart Lock hint picker's result code and data unchanged; the intent may be
     * null.
     */
    fun handleActivityResult(resultCode: Int, intent: Intent?)

    fun handlePinSetupResult(result: LoginResult)

    fun handleBiometricsSetupResult(result: BiometricsSetupResult)

    fun handleDataPreferencesResult(resultCode: Int, uriDeepLinkConfiguration: UriDeepLinkConfiguration?)

    fun handleObroViaResult(
        result: ObroViaOutcome,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    )

    fun onBackPressed()
}
