package com.fenretia.wallet.activation.ui.lifecycle

import app.auth.BackgroundSessionAuthenticator
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import activation.sca.PinRecoveryMode as ScaState
import session.Clock as ClockWrapper

/**
 * Times how long the app stays in the background. start() marks when it leaves the foreground.
 * stop() decides the ScaState on return, clears the token unless the state is RESUME, and always
 * resets the timer.
 */
class AppBackgroundSessionAuthenticator(
    private val tokenProvider: TokenProvider,
    private val activationRemoteConfig: ActivationRemoteConfig,
    private val scaInactivityRemoteConfig: ScaInactivityRemoteConfig,
    private val authenticationTokenInteractor: AuthenticationTokenInteractor,
    private val appSessionDurationTracker: AppSessionDurationTracker,
    private val systemClockProvider: ClockWrapper
) : BackgroundSessionAuthenticator {

    /**
     * Determines the correct authentication state based on session duration and token expiry time.
     */
    private fun resolveAuthenticationState(expiryTimeMillis: Long, sessionDurationMillis: Long): ScaState =
        when {
            // Immediate reset if the token has already expired
            expiryTimeMillis <= systemClockProvider.getCurrentTimeMillis() -> ScaState.PIN_AND_RESET
            // Long background duration -> reset
            sessionDurationMillis > scaInactivityRemoteConfig.getPinAndResumeDuration() -> ScaState.PIN_AND_RESET
            // Medium background duration -> pin and resume
            sessionDurationMillis > scaInactivityRemoteConfig.getResumeDuration() -> ScaState.PIN_AND_RESUME
            // Short background duration -> resume unless the token is close to expiry; otherwise pin+resume
            sessionDurationMillis <= scaInactivityRemoteConfig.getResumeDuration() -> resolveResumeState(
                expiryTimeMillis
            )

            else -> ScaState.PIN_AND_RESET
        }

    /**
     * When the user was backgrounded for a short time, decide whether a plain resume is possible.
     */
    private fun resolveResumeState(expiryTimeMillis: Long): ScaState {
        // The warning duration is in seconds. For example, a value of 60 gives 60,000 ms, so a
        // token with 45,000 ms left yields PIN_AND_RESUME even after a short absence.
        val isTokenCloseToExpiry = (expiryTimeMillis - systemClockProvider.getCurrentTimeMillis()) < getActivationTimeoutMillis()
        return if (isTokenCloseToExpiry) ScaState.PIN_AND_RESUME else ScaState.RESUME
    }

    /**
     * Returns the token expiry time in milliseconds, or 0 when no expiry is available.
     */
    private fun getTokenExpiryTimeMillis(): Long =
        tokenProvider.accessTokenExpiryTime?.toLong()?.times(1000) ?: 0L

    /**
     * Clears the token whenever the state requires the user to authenticate again.
     */
    private fun handleAuthenticationState(authenticationState: ScaState) {
        // Both PIN_AND_RESUME and PIN_AND_RESET drop the token, not only the reset state.
        if (authenticationState != ScaState.RESUME) {
            tokenProvider.clearTokens()
        }
    }

    /**
     * Resets the tracked session duration.
     */
    private fun resetSessionDuration() {
        appSessionDurationTracker.resetSession()
    }

    // Session warning duration in milliseconds
    private fun getActivationTimeoutMillis(): Long =
        activationRemoteConfig.getSessionExpirationWarningSeconds() * 1_000L

    /**
     * Any earlier start time is overwritten, so the duration counts from the latest call.
     */
    override fun start() {
        appSessionDurationTracker.startSession()
    }

    /**
     * Called when the app returns to foreground. Returns decided [ScaState].
     */
    override fun stop(): ScaState {
        // With no session, the token and duration are ignored. The timer is still reset so a stale
        // start time can't leak into the next stop().
        if (authenticationTokenInteractor.hasNoSession) {
            resetSessionDuration()
            return ScaState.PIN_AND_RESUME
        }
        // A missing expiry becomes 0, which is never later than the current time, so the result is
        // PIN_AND_RESET.
        val expiryTimeMillis = getTokenExpiryTimeMillis()
        // If start() was never called, this is 0 and the decision rests on token expiry alone.
        val sessionDurationMillis = appSessionDurationTracker.getSessionDuration()
        val authenticationState = resolveAuthenticationState(expiryTimeMillis, sessionDurationMillis)

        handleAuthenticationState(authenticationState)
        // This runs after the decision so the duration just used is discarded. A second stop()
        // without start() sees 0.
        resetSessionDuration()

        return authenticationState
    }
}
