/*
 * Lists the commands the presenter sends to the onboarding screen, on top of ProgressErrorView.
 * The activity carries out navigation commands by starting an Activity Result launcher or a plain
 * activity. completeOnboarding and close both finish the task's matching activity stack.
 */
package com.fenretia.wallet.activation.ui.litedashboard

import app.auth3.ProgressErrorView
import app.consent.prefs.DataPrefsConfig
import app.consent.prefs.MessageParams
import app.merchant.MerchantFilter
import app.merchant.MerchantUiModel
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface LiteOnboardingView : ProgressErrorView {

    fun completeOnboarding()

    fun startSignUpFlow(email: String?, firstName: String?, lastName: String?)

    /**
     * Implemented as the Smart Lock hint picker launch; launch failures come back through the
     * presenter's onLaunchError.
     */
    fun requestCredentialSave()

    fun close()

    fun openPasswordLoginWithDeepLink(email: String?, uriDeepLinkConfiguration: UriDeepLinkConfiguration)

    fun openBiometricsSetup(email: String, shouldSetupPin: Boolean, shouldSetupSca: Boolean)

    fun openDataPreferences()

    fun openPasswordLoginWithEmail(email: String?)

    fun launchObroVia(dataPrefsConfig: DataPrefsConfig)

    fun launchObroViaWithDeepLink(
        deepLinkConfig: MessageParams,
        dataPrefsConfig: DataPrefsConfig
    )

    fun showErrorMessage()

    /**
     * The view keeps the variation string and sends it back with every later sign-in or sign-up
     * click.
     */
    fun showMerchantDetails(merchantUiModel: MerchantUiModel, merchantABTestVariation: String)

    fun showMerchantGroupIcon(type: MerchantFilter)

    fun startPinSetup(email: String, shouldSetupSca: Boolean, isFingerprintEnabled: Boolean)

}
