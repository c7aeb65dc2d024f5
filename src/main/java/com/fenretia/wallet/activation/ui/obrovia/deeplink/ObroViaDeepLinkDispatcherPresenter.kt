/*
 * Routes an intercepted deep link to a registration screen, an unknown-link screen or an error,
 * and turns biometrics, login and sign-up outcomes into view calls. onUriIntercepted first tries
 * to initialise feature flags and refresh remote config, then resolves the URI path and query map
 * through the navigation interactor and maps the destination to a view method. onObroViaResult
 * passes the outcome to the result interactor with a LoginNavigator whose callbacks forward to the
 * view. Work runs in coroutines started by launchCoroutine, and every view change goes through
 * applyOnView.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink

import android.net.Uri
import com.fenretia.wallet.activation.domain.interactor.HandleObroViaResultInteractor
import com.fenretia.wallet.activation.domain.interactor.LoginNavigator
import com.fenretia.wallet.activation.domain.interactor.ResolveObroViaDeepLinkNavigationInteractor
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.base.ui.BasePresenter
import app.featureflags.FeatureClient
import app.auth.navigation.AuthDestination
import app.auth3.ModelProvider
import signup.ObroViaOutcome

internal class ObroViaDeepLinkDispatcherPresenter(
    presenterFacade: ModelProvider,
    private val resolveObroViaDeepLinkNavigation: ResolveObroViaDeepLinkNavigationInteractor,
    private val handleObroViaResultInteractor: HandleObroViaResultInteractor,
    private val taldaRiaFacade: FeatureClient,
    private val activationRemoteConfig: ActivationRemoteConfig,
) : BasePresenter<ObroViaDeepLinkView>(presenterFacade),
    ObroViaDeepLinkEventHandler {

    override fun onUriIntercepted(uri: Uri?) {
        launchCoroutine {
            // Remote config is refreshed only once the feature flags were initialised; a refresh that
            // fails (signed out, it has no customer context) does not stop the routing either
            runCatching {
                taldaRiaFacade.initialize()
            }.mapCatching {
                activationRemoteConfig.fetchRemoteConfig()
                activationRemoteConfig.activateRemoteConfig()
            }

            // A URI without a path is reported and shown as an error here, because
            // startRegistration itself only checks the URI for null.
            if (uri != null && uri.path != null) {
                startRegistration(uri)
            } else {
                crashReporter().recordException(IllegalStateException("ObroViaDeepLinkDispatcherActivity opened without uri or path"))
                applyOnView { showGenericError() }
            }
        }
    }

    override fun onBiometricsResult(result: BiometricsSetupResult) {
        // Any result other than Success leaves fingerprint off.
        val isFingerprintEnabled = result is BiometricsSetupResult.Success

        // With no email nothing is shown, so the screen stays as it was.
        result.email?.let { email ->
            applyOnView { showEmailSetup(email, false, isFingerprintEnabled) }
        }
    }

    override fun onLoginResult(result: LoginResult) {
        // Only a cancel moves the screen; success and failure leave it unchanged here.
        when (result) {
            LoginResult.Canceled -> applyOnView { navigateBack() }
            is LoginResult.Success -> Unit
            LoginResult.Failure -> Unit
        }
    }

    override fun onObroViaResult(result: ObroViaOutcome) {
        launchCoroutine {
            // Exceptions from the handler are caught here; loading is hidden and an error is shown.
            runCatching {
                handleObroViaResultInteractor.handleObroViaResult(
                    result = result,
                    callback = object : LoginNavigator {
                        override fun showLoading() = applyOnView { showProgress() }
                        override fun hideLoading() = applyOnView { hideProgress() }

                        // An invalid email leads to PIN setup with the PIN required and SCA not.
                        override fun showEmailInvalid(email: String) =
                            applyOnView { showPinSetup(email = email, shouldSetupPin = true, shouldSetupSca = false) }

                        override fun goToLogin(email: String?) {
                            // Without an email there is no login to show, so a generic error is
                            // shown instead.
                            if (email != null) applyOnView { showEmail(email) } else applyOnView { showGenericError() }
                        }

                        override fun showResetSuccess(email: String) =
                            applyOnView { showEmailSetup(email = email, shouldSetupSca = false, isFingerprintEnabled = false) }
                    },
                )
            }.onFailure { error ->
                crashReporter().recordException(error)
                // Progress is hidden first, so a failure between showLoading and hideLoading does
                // not leave the spinner on screen.
                applyOnView {
                    hideProgress()
                    showGenericError()
                }
            }
        }
    }

    private fun startRegistration(uri: Uri?) {
        // onRegistrationUri passes its argument straight through, so the null check is needed here
        // too.
        if (uri == null) {
            applyOnView { showGenericError() }
            return
        }

        launchCoroutine {
            runCatching {
                resolveObroViaDeepLinkNavigation(
                    deepLinkParams = uri.extractQueryParameters(),
                    path = uri.path.toString(),
                )
            }.fold(
                onSuccess = { destination ->
                    applyOnView {
                        when (destination) {
                            is AuthDestination.DataPreferences -> {
                                showUnknownLink()
                            }

                            is AuthDestination.Register -> {
                                showDeepLink(destination.deepLinkInput)
                            }

                            is AuthDestination.Login -> {
                                // A resolved Login destination is not handled on this screen and
                                // ends in the same generic error as a failed resolve.
                                showGenericError()
                            }
                        }
                    }
                },
                onFailure = { applyOnView { showGenericError() } },
            )
        }
    }

    /**
     * Uses the same routing as onUriIntercepted but skips the feature-flag and remote-config step
     * and the path check.
     */
    override fun onRegistrationUri(uri: Uri?) = startRegistration(uri)

    /**
     * queryParameterNames lists each name once and getQueryParameter returns its first value, so
     * ?a=1&a=2&b=3 becomes {a=1, b=3}. Names whose lookup gives null are dropped.
     */
    private fun Uri.extractQueryParameters(): Map<String, String> =
        queryParameterNames.mapNotNull { key ->
            getQueryParameter(key)?.let { key to it }
        }.toMap()

    companion object
}
