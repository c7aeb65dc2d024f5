/*
 * Drives the lite onboarding screen by choosing how merchants are shown, sending sign-in and
 * sign-up taps to login or registration, and turning results from other screens into the view's
 * next step. Every visible effect goes through applyOnView, and suspending work runs inside launch
 * with failures passed to handleError. Registration asks ResolveRegistrationNavigationInteractor
 * for a destination: a data-preferences result of RESULT_OK restarts it, and the ObroVia branches
 * keep any deep-link configuration. onCreate must run for back presses to close the screen or show
 * an error, because only it collects the back-press processor's state.
 */
package com.fenretia.wallet.activation.ui.litedashboard

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import app.auth.navigation.SignUpDestination
import app.auth3.ModelProvider
import app.consent.prefs.MessageParams
import app.merchants.DisclaimerTypeMapper
import app.merchants.MerchantVariantMapper
import activation.interactor.AuthType
import activation.interactor.ResolveRegistrationNavigationInteractor
import com.fenretia.wallet.activation.domain.interactor.HandleObroViaResultInteractor
import com.fenretia.wallet.activation.domain.interactor.LoginNavigator
import com.fenretia.wallet.activation.domain.interactor.OnboardingUsageEventTracker
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.utils.BackPressProcessor
import kotlinx.coroutines.flow.onEach
import session.SessionStorage
import signup.ObroViaOutcome

/**
 * presenterFacade goes only to BasePresenter, and the presenter uses sessionStorage only in
 * setSource.
 */
internal class LiteOnboardingPresenter(
    presenterFacade: ModelProvider,
    private val onBackPressedProcessor: BackPressProcessor,
    private val handleObroViaResultInteractor: HandleObroViaResultInteractor,
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val mapMerchantLogosType: DisclaimerTypeMapper,
    private val resolveRegistrationNavigation: ResolveRegistrationNavigationInteractor,
    private val merchantUiModelMapper: MerchantVariantMapper,
    private val onboardingUsageEventTracker: OnboardingUsageEventTracker,
    private val sessionStorage: SessionStorage
) : BasePresenter<LiteOnboardingView>(presenterFacade), LiteOnboardingContract {

    override fun setSource(source: String?) {
        // The value, null included, is stored unchanged in the session's accessToken field.
        sessionStorage.accessToken = source
    }

    override fun handleBiometricsSetupResult(result: BiometricsSetupResult) {
        // isWarning is true only for Success and becomes the third argument of startPinSetup.
        val isWarning = result is BiometricsSetupResult.Success
        // With a null email, no PIN setup is started.
        result.email?.let { email ->
            applyOnView { startPinSetup(email, false, isWarning) }
        }
    }

    override fun handlePinSetupResult(result: LoginResult) {
        // Only Success changes the view, and Canceled and Failure leave the screen as it is.
        when (result) {
            is LoginResult.Success -> applyOnView { completeOnboarding() }
            LoginResult.Canceled -> {
            }

            LoginResult.Failure -> {

            }
        }
    }

    override fun handleActivityResult(resultCode: Int, intent: Intent?) {
        // Sign-up always starts: a result other than RESULT_OK, a null intent or a missing
        // credential all give three empty strings, so RESULT_CANCELED leads to startSignUpFlow("",
        // "", "").
        val (id, firstName, lastName) = if (resultCode == Activity.RESULT_OK && intent != null) {
            val credential: com.google.android.gms.auth.api.credentials.Credential? =
                IntentCompat.getParcelableExtra(
                    intent,
                    com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY,
                    com.google.android.gms.auth.api.credentials.Credential::class.java
                )
            if (credential != null) {
                Triple(
                    credential.id,
                    credential.givenName.orEmpty(),
                    credential.familyName.orEmpty()
                )
            } else {
                Triple("", "", "")
            }
        } else {
            Triple("", "", "")
        }

        applyOnView { startSignUpFlow(id, firstName, lastName) }
    }

    override fun onSignInClick(
        merchantABTestVariation: String?,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    ) {
        // Tracking happens only when a variation is given, and login navigation happens either
        // way.
        merchantABTestVariation?.let {
            onboardingUsageEventTracker.trackVariantAction(
                it,
                AuthType.LOGIN
            )
        }
        navigateToLogin(uriDeepLinkConfiguration)
    }

    override fun handleDataPreferencesResult(
        resultCode: Int,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    ) {
        // Any other result code is ignored, so registration is not resumed.
        if (resultCode == Activity.RESULT_OK) {
            startRegistration(uriDeepLinkConfiguration)
        }
    }

    override fun onSignUpClick(
        merchantABTestVariation: String?,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    ) {
        // The tap is recorded as a REGISTER action before registration is resolved.
        merchantABTestVariation?.let {
            onboardingUsageEventTracker.trackVariantAction(
                it,
                AuthType.REGISTER
            )
        }
        startRegistration(uriDeepLinkConfiguration)
    }

    override fun onBackPressed() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun handleObroViaResult(
        result: ObroViaOutcome,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    ) {
        // handleObroViaResult returns at once, and the interactor runs in a coroutine that drives
        // the view through the LoginNavigator callbacks below.
        launch {
            // Failures of the sign-up handling hide the progress and are passed to handleError
            runCatching {
                handleObroViaResultInteractor.handleObroViaResult(
                    result,
                    object : LoginNavigator {
                        override fun hideLoading() {
                            applyOnView { hideProgress() }
                        }

                        override fun showEmailInvalid(email: String) {
                            // For an invalid email, biometrics setup opens with the flags true and
                            // false.
                            applyOnView { openBiometricsSetup(email, true, false) }
                        }

                        override fun goToLogin(email: String?) {
                            // Goes through the same routing as the sign-in button, so a non-null
                            // deep-link configuration is kept and the email is prefilled.
                            navigateToLogin(uriDeepLinkConfiguration, email)
                        }

                        override fun showLoading() {
                            applyOnView { showProgress() }
                        }

                        override fun showResetSuccess(email: String) {
                            applyOnView { startPinSetup(email, false, false) }
                        }
                    }
                )
            }.onFailure {
                // Progress is hidden before the error is handled, so a failure shown after
                // showLoading does not leave the spinner up.
                applyOnView { hideProgress() }
                handleError(it) { applyOnView { showGeneralError() } }
            }
        }
    }

    override fun init() {
        // With the A/B test on, merchant details come from the remote variant, and otherwise a
        // single group icon comes from the logos config.
        if (activationRemoteConfig.isMerchantsAbTestEnabled()) {
            val merchantVariant = activationRemoteConfig.getMerchantVariant()
            val merchant = merchantUiModelMapper.getMerchantGroup(merchantVariant)
            applyOnView { showMerchantDetails(merchant, merchantVariant) }
            // Variant metadata is tracked after the details have been handed to the view.
            onboardingUsageEventTracker.trackVariantMetadata(merchantVariant)
        } else {
            val logo = mapMerchantLogosType.parseType(activationRemoteConfig.getMerchantLogosConfig()
            )
            applyOnView { showMerchantGroupIcon(logo) }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<BasePresenter>.onCreate(owner)
        // Each emission of the processor's state is handled: true closes the screen, false shows
        // an error message.
        launchFlow(
            onBackPressedProcessor.state.onEach { canExit ->
                if (canExit) {
                    applyOnView { close() }
                } else {
                    applyOnView { showErrorMessage() }
                }
            }
        )
    }

    override fun onLaunchError(e: Exception) {
        // Launch errors end in the same general error as the other failures.
        handleError(e) { applyOnView { showGeneralError() } }
    }

    private fun navigateToLogin(
        configuration: UriDeepLinkConfiguration?,
        email: String? = null
    ) {
        // A null configuration selects plain password login, and otherwise the deep link goes with
        // it. A null email is passed on as is.
        if (configuration == null) {
            applyOnView { openPasswordLoginWithEmail(email) }
        } else {
            applyOnView { openPasswordLoginWithDeepLink(email, configuration) }
        }
    }

    private fun startRegistration(configuration: UriDeepLinkConfiguration?) {
        launch {
            // The interactor is called as a function, and an exception it throws goes to
            // onFailure.
            runCatching { resolveRegistrationNavigation() }
                .onSuccess { destination ->
                    when (destination) {
                        is SignUpDestination.DataPreferences -> applyOnView { openDataPreferences() }
                        is SignUpDestination.ObroVia -> {
                            // Without a deep link, ObroVia is launched with the destination's
                            // data-preferences config alone.
                            if (configuration == null) {
                                applyOnView { launchObroVia(destination.dataPrefsConfig) }
                            } else {
                                applyOnView {
                                    launchObroViaWithDeepLink(
                                        MessageParams.Prefill(
                                            configuration.params ?: emptyMap()
                                        ),
                                        destination.dataPrefsConfig
                                    )
                                }
                            }
                        }
                        is SignUpDestination.OldRegistration -> applyOnView { requestCredentialSave() }
                    }
                }
                .onFailure { handleError(it) { applyOnView { showGeneralError() } } }
        }
    }
}
