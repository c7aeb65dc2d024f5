package com.solvibex.skrillpayments.v2.ui.sca

import com.fenretia.wallet.activation.ui.login.BaseAuthPresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.RootCheckHelper
import session.SessionStorage
import analytics.AnalyticsTracker
import models.ChallengeResult
import models.LoginResult
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.activation.ui.sca.ScaView
import repository.AuthRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import customer.CustomerSharedApi
import device.DeviceFingerprintMemory
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
/**
 * Base presenter for common functionality of SCA - Strong Customer Authentication - flow.
 *
 * For SCA, this represents challenge-response authentication interaction:
 * - customer receives a challenge (OTP) in email or SMS
 * - customer responds to a challenge with the OTP code
 *
 * Executes request for
 * - SCA email login
 * - SCA sms login
 * - SCA email challenge to customer
 * - SCA sms challenge to customer
 *
 * All these requests have in common request params, error handling and full request-cycle.
 *
 * @param V should extend [ScaView]
 */
open class BaseScaPresenter<V : ScaView>(
    protected val sessionStorage : SessionStorage,
    protected val scaRepository: ScaRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthRepository,
    customerSharedApi: CustomerSharedApi,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectivityInfoProvider,
    tokenProvider: TokenProvider,
    presenterFacade: PresenterFacade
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
     * Does SCA login with the OTP code sent to email.
     */
    open fun doScaEmailLogin(
        eventId: String,
        clientEventId: String,
        username: String,
        otpCode: String,
        eventNameOnFailure: String
    ) {
        // This runs synchronously, before the coroutine starts, so progress is shown and tokens
        // are cleared before the request is sent.
        resetScaState()

        launchCoroutine {
            kotlin.runCatching {
                scaRepository.doScaEmailLogin(username, clientEventId, eventId, otpCode)
            }.onSuccess { loginResult : LoginResult ->
                tokenProvider.setTokens(loginResult.tokens)
                // The signature comes from the same login result as the tokens. Both are set
                // before the view is told about success.
                tokenProvider.setDeviceProfileSignature(loginResult.deviceProfileSignature)
                applyOnView {
                    // This hides the progress shown by resetScaState. Each handled error path does
                    // the same.
                    hideProgress()
                    onScaLoginSuccess(username)
                }
            }.onFailure { throwable -> handleScaError(throwable, eventNameOnFailure) }
        }
    }

    /**
     * Does SCA login with the OTP code sent by sms.
     */
    open fun doScaSmsLogin(
        eventId: String,
        clientEventId: String,
        username: String,
        otpCode: String,
        eventNameOnFailure: String
    ) {
        resetScaState()

        launchCoroutine {
            kotlin.runCatching {
                scaRepository.doScaSmsLogin(username, clientEventId, eventId, otpCode)
            }.onSuccess { loginResult : LoginResult ->
                tokenProvider.setTokens(loginResult.tokens)
                tokenProvider.setDeviceProfileSignature(loginResult.deviceProfileSignature)
                applyOnView {
                    hideProgress()
                    onScaLoginSuccess(username)
                }
            }.onFailure { throwable -> handleScaError(throwable, eventNameOnFailure) }
        }
    }

    /**
     * Handles error of do login via SCA.
     * Basic functionality for handling errors that may appear.
     */
    protected fun handleScaError(throwable: Throwable, eventName: String) {
        if (throwable is ApiException) {
            when (throwable.errorCode) {
                // Both codes lead the user to the same wrong-code error.
                AddCardErrorCode.UNAUTHORIZED_WRONG_PASSWORD, AddCardErrorCode.UNAUTHORIZED_MULTIPLE_ACCOUNTS -> handleWrongPassword(
                    eventName
                )
                AddCardErrorCode.VERIFICATION_FAILURE -> handleVerificationFailure(eventName)
                AddCardErrorCode.SCA_TRANSACTION_TOO_MANY_ATTEMPTS -> handleTooManyAttempts(
                    eventName
                )
                else -> {
                    // Unexpected API error codes are logged with the code in the message before
                    // falling back to generic handling.
                    tracker.logException(
                        IllegalStateException(
                            "Unknown data exception in handleWrongCodeErrorResponse: ${throwable.errorCode}"
                        )
                    )
                    handleError(throwable)
                }
            }
        } else {
            // Failures that are not API errors track no event here and go straight to generic
            // handling.
            handleError(throwable)
        }
    }

    /**
     * Sends request to fetch email OTP for customer.
     */
    open fun sendScaEmailChallengeToCustomer(
        clientEventId: String,
        eventId: String
    ) {
        resetScaState()

        launchCoroutine {
            kotlin.runCatching {
                scaRepository.sendScaEmailChallenge(clientEventId, eventId)
            }.onSuccess { challengeResult : ChallengeResult ->
                applyOnView {
                    hideProgress()
                    onChallengeSent(challengeResult.challenge)
                }
            }.onFailure { throwable -> handleError(throwable) }
        }
    }

    /**
     * Sends request to fetch sms OTP for customer.
     */
    open fun sendScaSmsChallengeToCustomer(
        clientEventId: String,
        eventId: String
    ) {
        resetScaState()

        launchCoroutine {
            kotlin.runCatching {
                scaRepository.sendScaSmsChallenge(clientEventId, eventId)
            }.onSuccess { challengeResult : ChallengeResult ->
                applyOnView {
                    hideProgress()
                    onChallengeSent(challengeResult.challenge)
                }
            }.onFailure { throwable -> handleError(throwable) }
        }
    }

    private fun handleWrongPassword(eventName: String) {
        // The event name comes from the caller, so each login flow reports its own failure event.
        AnalyticsTracker.trackEvent(tracker, eventName)
        applyOnView {
            hideProgress()
            showWrongCodeError()
        }
    }

    private fun handleTooManyAttempts(eventName: String) {
        AnalyticsTracker.trackEvent(tracker, eventName)
        applyOnView {
            hideProgress()
            // If no username is stored, the view gets an empty string instead of null.
            showTooManyAttemptsError(sessionStorage.username.orEmpty())
        }
    }

    private fun handleVerificationFailure(eventName: String) {
        AnalyticsTracker.trackEvent(tracker, eventName)
        applyOnView {
            hideProgress()
            showVerificationFailure()
        }
    }

    // Shows progress and clears the stored tokens before a new SCA request.
    private fun resetScaState() {
        applyOnView {
            showProgress()
        }

        // Tokens and signature are wiped before every SCA request, so a failed or rejected attempt
        // never leaves the previous ones in place. Only a successful login writes new values.
        tokenProvider.setTokens(DeviceFingerprintMemory.empty())
        tokenProvider.setDeviceProfileSignature(null)
    }
}
