/*
 * Shared presenter logic for strong customer authentication. It asks ScaRepository to send an
 * email or SMS challenge, then verifies the one-time code and stores the access token that comes
 * back. Each public action first shows progress and clears any held token. It then runs the
 * repository call inside launchCoroutine and reports to the ScaView through applyOnView. Login
 * failures go through handleAuthFailureResponse, which sends each known exception type to a
 * private handler for analytics and view feedback.
 */
package com.fenretia.wallet.activation.ui.sca

import app.auth.CustomerRepository
import app.auth3.ModelProvider
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.data.network.error.ScaDataException
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.ui.login.AuthPresenterContract
import com.fenretia.wallet.activation.ui.login.BaseAuthPresenter
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.networking.model.DataException
import session.ConnectionStatus
import session.SessionStorage

/**
 * Subclasses pick the concrete ScaView type V. sessionStorage and scaRepository are kept here, and
 * every other dependency is passed on to BaseAuthPresenter.
 */
abstract class BaseScaPresenter<V : ScaView>(
    protected val sessionStorage: SessionStorage,
    protected val scaRepository: ScaRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthenticationRepository,
    customerSharedApi: CustomerRepository,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectionStatus,
    tokenProvider: TokenProvider,
    presenterFacade: ModelProvider
) : BaseAuthPresenter<V>(
    deviceProfileRepo,
    resetPasswordInteractor,
    authRepository,
    customerSharedApi,
    loginSharedPreferences,
    rootCheckHelper,
    connectivityInfoProvider,
    tokenProvider,
    presenterFacade
) {
    /**
     * Handles both wrong-password and multiple-accounts errors: the event name is tracked first,
     * then the view hides progress and shows the account status error.
     */
    private fun handleAccountStatusError(error: String) {
        analyticsTracker.trackEvent(error)
        applyOnView {
            it.hideProgress()
            it.showAccountStatusError()
        }
    }

    /**
     * Only DataException reaches onError from this path; any other throwable leads to no call at
     * all.
     */
    private fun handleAuthFailure(exception: Throwable) {
        if (exception is DataException) {
            onError(exception)
        }
    }

    /**
     * Used when a challenge has had too many attempts. A null session email is passed as an empty
     * string. eventId is whatever redirect id the caller supplied, which for the login methods is
     * their source argument.
     */
    private fun handleRedirectEvent(error: String, eventId: String?) {
        analyticsTracker.trackEvent(error)
        applyOnView {
            it.hideProgress()
            val email = sessionStorage.email ?: ""
            it.navigateToResetPassword(email, eventId)
        }
    }

    private fun handleScaFailureResponse(error: String) {
        analyticsTracker.trackEvent(error)
        applyOnView {
            it.hideProgress()
            it.showScaFailure()
        }
    }

    /**
     * The email and SMS challenge methods differ only in the repository call:
     * initializeScaChallenge here, initializeScaChallengeV2 for SMS. Their failures go straight to
     * onError, not through handleAuthFailureResponse.
     */
    open fun sendScaEmailChallengeToCustomer(clientEventId: String, eventId: String) {
        showProgressAndResetTokens()
        launchCoroutine {
            runCatching { scaRepository.initializeScaChallenge(clientEventId, eventId) }
                .onSuccess { response -> applyOnView { it.hideProgress(); it.showChallengeSent(response.recipient) } }
                .onFailure { onError(it) }
        }
    }

    open fun sendScaSmsChallengeToCustomer(clientEventId: String, eventId: String) {
        showProgressAndResetTokens()
        launchCoroutine {
            runCatching { scaRepository.initializeScaChallengeV2(clientEventId, eventId) }
                .onSuccess { response -> applyOnView { it.hideProgress(); it.showChallengeSent(response.recipient) } }
                .onFailure { onError(it) }
        }
    }

    open fun doScaEmailLogin(
        eventId: String,
        clientEventId: String,
        username: String,
        otpCode: String,
        eventNameOnFailure: String,
        source: String?
    ) {
        showProgressAndResetTokens()
        launchCoroutine {
            // source is sent with the verification and is also passed on as the redirect id if
            // this attempt fails with too many attempts.
            runCatching {
                scaRepository.verifyScaChallengeOtpEmail(
                    username,
                    clientEventId,
                    eventId,
                    otpCode,
                    source
                )
            }
                .onSuccess { response ->
                    tokenProvider.accessToken = response.accessToken
                    tokenProvider.accessTokenExpiryTime = response.expiresIn
                    // The token and its expiry are stored before onLoginSucceeded is called, so by
                    // then tokenProvider already holds the new token.
                    applyOnView { it.hideProgress(); it.onLoginSucceeded(username) }
                }
                .onFailure { handleAuthFailureResponse(it, eventNameOnFailure, source) }
        }
    }

    /**
     * Same flow as doScaEmailLogin, except the code is checked through verifyScaChallengeOtpSms.
     */
    open fun doScaSmsLogin(
        eventId: String,
        clientEventId: String,
        username: String,
        otpCode: String,
        eventNameOnFailure: String,
        source: String?
    ) {
        showProgressAndResetTokens()
        launchCoroutine {
            runCatching {
                scaRepository.verifyScaChallengeOtpSms(
                    username,
                    clientEventId,
                    eventId,
                    otpCode,
                    source
                )
            }
                .onSuccess { response ->
                    tokenProvider.accessToken = response.accessToken
                    tokenProvider.accessTokenExpiryTime = response.expiresIn
                    applyOnView { it.hideProgress(); it.onLoginSucceeded(username) }
                }
                .onFailure { handleAuthFailureResponse(it, eventNameOnFailure, source) }
        }
    }

    /**
     * Runs before every request, so a failed challenge or login leaves tokenProvider with no
     * access token and no expiry time.
     */
    private fun showProgressAndResetTokens() {
        applyOnView { it.showProgress() }
        tokenProvider.accessToken = null
        tokenProvider.accessTokenExpiryTime = null
    }

    /**
     * Example: ScaTransactionTooManyAttempts with redirectId "abc" tracks eventName and then
     * navigates to reset password with eventId "abc". VerificationFailure shows the SCA failure
     * screen, and any unlisted type falls through to handleAuthFailure.
     */
    protected fun handleAuthFailureResponse(throwable: Throwable, eventName: String, redirectId: String?) {
        when (throwable) {
            is ScaDataException.VerificationFailure -> handleScaFailureResponse(eventName)
            is ScaDataException.ScaTransactionTooManyAttempts -> handleRedirectEvent(eventName, redirectId)
            is AccountStatusDataException.UnauthorizedWrongPasswordError,
            is AccountStatusDataException.UnauthorizedMultipleAccountsError -> handleAccountStatusError(eventName)

            else -> handleAuthFailure(throwable)
        }
    }
}
