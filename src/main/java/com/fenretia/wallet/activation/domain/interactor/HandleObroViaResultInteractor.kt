/*
 * Turns the outcome of the ObroVia sign-up flow into session state and navigation, with
 * handleObroViaResult as the single public entry point. On success it first clears the stored
 * data-consent choices. It then either sends the user to login or stores the returned token and
 * email, runs the dashboard action, tracks the registration, and picks the next screen based on
 * whether biometrics are available. Error outcomes are only logged, and cancellation does nothing.
 */
package com.fenretia.wallet.activation.domain.interactor

import com.fenretia.wallet.activation.domain.RegistrationEventTracker
import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import analytics.Logger2
import app.account.AccessTokenData
import app.consent4.MobileDataConsent
import app.navigation.SuspendAction
import cylanix.SecurePromptManager
import session.SessionStorage
import signup.ObroViaOutcome

class HandleObroViaResultInteractor(
    private val crashTracker: Logger2,
    private val tokenProvider: TokenProvider,
    private val sessionStorage: SessionStorage,
    private val dashboardSharedApi: SuspendAction,
    private val biometrics: SecurePromptManager,
    private val activationDataStore: ActivationDataStore,
    private val registrationEventTracker: RegistrationEventTracker,
) {

    private suspend fun clearDataPreferences() {
        // Each MobileDataConsent value maps to its own clear call, so every consent category is
        // reset before sign-in continues.
        MobileDataConsent.values().forEach {
            when (it) {
                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_PERFORMANCE -> {
                    activationDataStore.clearPerformance()
                }
                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_ANALYTICS -> {
                    activationDataStore.clearAnalytics()
                }
                MobileDataConsent.MOBILE_DATA_USAGE_CONSENT_TARGETING -> {
                    activationDataStore.clearTargeting()
                }
            }
        }
    }

    private suspend fun handleSuccessfullyCreatedAccount(
        tokenData: AccessTokenData,
        email: String,
        callback: LoginNavigator,
    ) {
        // The token and its expiry are stored first, before the dashboard action and the event
        // tracking run.
        tokenProvider.apply {
            accessToken = tokenData.accessToken
            accessTokenExpiryTime = tokenData.expiration
        }

        sessionStorage.setUserId(email)

        // The loading indicator covers only the dashboard action and the registration tracking.
        callback.showLoading()

        dashboardSharedApi.execute()

        registrationEventTracker.trackRegistrationSuccess()

        callback.hideLoading()

        // The next screen depends on biometric availability, and both branches receive the email.
        if (biometrics.isAvailable()) {
            callback.showEmailInvalid(email)
        } else {
            callback.showResetSuccess(email)
        }
    }

    private suspend fun autoLoginAfterSignUp(
        tokenData: AccessTokenData?,
        email: String,
        callback: LoginNavigator,
    ) {
        // Without token data the user has to log in manually, with the email passed along.
        if (tokenData == null) {
            return callback.goToLogin(email)
        }

        handleSuccessfullyCreatedAccount(tokenData, email, callback)
    }

    private suspend fun handleObroViaSuccess(
        successResult: ObroViaOutcome.Success,
        callback: LoginNavigator,
    ) {
        clearDataPreferences()
        val email = successResult.accountCreatedData.email
        val tokenData = successResult.accountCreatedData.tokenData

        // A missing email is logged and leads to a plain login, and any token that came back is
        // left unused.
        if (email == null) {
            return crashTracker.log("UnifiedSingUp finish without required data for auto login").also {
                callback.goToLogin()
            }
        }

        autoLoginAfterSignUp(tokenData, email, callback)
    }

    suspend fun handleObroViaResult(
        result: ObroViaOutcome,
        callback: LoginNavigator,
    ) {
        when (result) {
            is ObroViaOutcome.Success -> handleObroViaSuccess(result, callback)
            // Cancellation triggers neither logging nor navigation.
            ObroViaOutcome.Canceled -> Unit
            ObroViaOutcome.Error.UnableToInitialize ->
                crashTracker.log("Unable to initialize ObroVia Sdk")
            ObroViaOutcome.Error.UnableToGetResultExtra ->
                crashTracker.log("Unable to resolve ObroVia result extra")
            ObroViaOutcome.GoToLogin -> callback.goToLogin()
        }
    }

    companion object
}
