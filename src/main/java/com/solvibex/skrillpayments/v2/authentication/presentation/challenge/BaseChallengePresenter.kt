/*
 * Drives the password-reset part of a challenge screen and records challenge analytics for its
 * subclasses. A reset click first shows the reset-success view and then runs the reset in the
 * presenter's scope. The outcome is mapped to a success or failure view, and a captcha-challenge
 * API error triggers one retry through the captcha reset path. View changes go through small
 * reusable actions passed to updateView. Subclasses reach the auth and device-profile repositories
 * through getters, and get helpers for captcha and Play Integrity tokens and for tracking success
 * or failure events.
 */
package com.solvibex.skrillpayments.v2.authentication.presentation.challenge

import com.fenretia.wallet.base.ui.BasePresenter

import f6.createChallengeEvent

import g6.ChallengePresenter
import g6.ChallengeView

import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.ModelProvider as PresenterFacade

import xc.AuthRepository
import xc.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import xc.PlayIntegrityTokenRepository

import zc.ResetOutcome

import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import zs.ApiException2

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
abstract class BaseChallengePresenter<V : ChallengeView>(
    presenterFacade: PresenterFacade,
    private val authRepo: AuthRepository,
    private val deviceProfileRepo: DeviceProfileAndroidHelper,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val captchaRepo: CaptchaRepository,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
) : BasePresenter<V>(presenterFacade), ChallengePresenter<V> {
    companion object {
        private const val challengeSuccessEvent = "challenge_success"
        private const val challengeFailureEvent = "challenge_failure"
    }

    protected enum class ChallengeType { Integrity, Captcha }
    /**
     * Keeps the button enabled exactly when not loading: true shows the spinner and disables the
     * button, false does the reverse.
     */
    private class ApplyLoadingStateAction(private val loading: Boolean) : (ChallengeView) -> Unit {
        override fun invoke(view: ChallengeView) {
            view.showLoading(loading)
            view.setButtonEnabled(!loading)
        }
    }

    private object ShowResetSuccessAction : (ChallengeView) -> Unit {
        override fun invoke(view: ChallengeView) = view.showResetSuccess()
    }

    /**
     * The outcome actions below hide progress before showing their state, so the indicator does
     * not stay up behind the result.
     */
    private object ShowChallengeSuccessAction : (ChallengeView) -> Unit {
        override fun invoke(view: ChallengeView) {
            view.hideProgress()
            view.showChallengeSuccess()
        }
    }

    private object ShowChallengeFailureAction : (ChallengeView) -> Unit {
        override fun invoke(view: ChallengeView) {
            view.hideProgress()
            view.showChallengeFailure()
        }
    }

    private object ShowErrorAction : (ChallengeView) -> Unit {
        override fun invoke(view: ChallengeView) {
            view.hideProgress()
            view.showError()
        }
    }

    protected fun getAuthRepo() = authRepo
    protected fun getDeviceProfileRepo() = deviceProfileRepo

    /**
     * Only EMAIL_VERIFICATION counts as success; any other ResetOutcome value shows the
     * challenge-failure view.
     */
    private fun applyResetOutcome(outcome: ResetOutcome) {
        when (outcome) {
            ResetOutcome.EMAIL_VERIFICATION -> updateView(ShowChallengeSuccessAction)
            else -> updateView(ShowChallengeFailureAction)
        }
    }

    // A captcha challenge from the backend triggers a retry of the reset with captcha.
    private fun onPasswordResetFailure(
        error: Throwable,
        email: String,
    ) {
        // True only for an ApiException2 whose errorCode is UNAUTHORIZED_CAPTCHA_CHALLENGE; any
        // other throwable, including other API errors, shows the generic error.
        val unauthorizedCaptcha = error is ApiException2 &&
            AddCardErrorCode.UNAUTHORIZED_CAPTCHA_CHALLENGE == error.errorCode
        if (!unauthorizedCaptcha) {
            updateView(ShowErrorAction)
        } else {
            // The retry's own failure goes straight to the error view and not back into this
            // method, so a click leads to at most one captcha retry.
            launchInScope {
                // A failure of the captcha retry shows the generic error.
                runCatching { resetPasswordInteractor.resetPasswordWithCaptcha(email) }
                    .onSuccess(::applyResetOutcome)
                    .onFailure { updateView(ShowErrorAction) }
            }
        }
    }

    /**
     * Names the event by eventName, uses the challenge name as its category, lets
     * createChallengeEvent add the detail, then sends it to the analytics tracker.
     */
    private fun trackChallengeEvent(eventName: String, challengeName: String, detail: String?) {
        getAnalytics().track(
            createChallengeEvent(AnalyticsEvent.Builder().name(eventName).category(challengeName), detail)
                .build(),
        )
    }

    override fun onEmailChanged(email: String?) {
        // Null, empty or whitespace-only input disables the button; for example "  " gives false.
        val hasEmail = !email.isNullOrBlank()
        updateView { view -> view.setButtonEnabled(hasEmail) }
    }

    override fun onResetPasswordClicked(email: String) {
        // The reset-success view appears before the request starts; the outcome view is applied
        // later, when the call returns.
        updateView(ShowResetSuccessAction)
        launchInScope {
            // runCatching turns a thrown exception into a failure result, so it reaches
            // onPasswordResetFailure instead of escaping the coroutine.
            runCatching { resetPasswordInteractor.resetPassword(email) }
                .onSuccess(::applyResetOutcome)
                .onFailure { error -> onPasswordResetFailure(error, email) }
        }
    }

    // Falls back to an empty token when the captcha request fails.
    protected suspend fun performCaptcha(): String = runCatching { captchaRepo.fetchCaptchaToken() }
        .getOrElse { "" }

    /**
     * Unlike performCaptcha, this catches nothing, so repository exceptions propagate to the
     * subclass that calls it.
     */
    protected suspend fun fetchPlayIntegrityToken(email: String): String = playIntegrityTokenRepository.requestToken(email)

    /**
     * Only records the failure analytics event; the view is left unchanged.
     */
    protected fun showChallengeFailure(challengeName: String, detail: String?) {
        trackChallengeEvent(challengeFailureEvent, challengeName, detail)
    }

    protected fun showChallengeSuccess(challengeName: String, detail: String?) {
        trackChallengeEvent(challengeSuccessEvent, challengeName, detail)
    }
}
